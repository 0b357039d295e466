/*
 * Injects a DrCommonMedPresenter into a DrCommonMedFragment. Each injectMembers call fetches a
 * presenter from the provider and passes it to the base dialog fragment's injector, which sets the
 * presenter field declared on that base class.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import com.brivarex.doctor.service.app.base.YBaseDialogFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.DrCommonMedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrCommonMedFragment_MembersInjector implements MembersInjector<DrCommonMedFragment> {
  private final Provider<DrCommonMedPresenter> mPresenterProvider;

  public DrCommonMedFragment_MembersInjector(Provider<DrCommonMedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, for places where a MembersInjector is
   * expected.
   */
  public static MembersInjector<DrCommonMedFragment> create(
      Provider<DrCommonMedPresenter> mPresenterProvider) {
    return new DrCommonMedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrCommonMedFragment instance) {
    YBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
