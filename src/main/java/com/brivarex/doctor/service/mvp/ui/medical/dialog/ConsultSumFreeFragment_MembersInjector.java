/*
 * Gives the fragment its presenter: the provider passed to create or the constructor is kept, and
 * each injectMembers call hands the fragment one presenter from it.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import com.brivarex.doctor.service.app.base.YBaseDialogFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ConsultSumFreePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultSumFreeFragment_MembersInjector implements MembersInjector<ConsultSumFreeFragment> {
  private final Provider<ConsultSumFreePresenter> mPresenterProvider;

  public ConsultSumFreeFragment_MembersInjector(
      Provider<ConsultSumFreePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsultSumFreeFragment> create(
      Provider<ConsultSumFreePresenter> mPresenterProvider) {
    return new ConsultSumFreeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsultSumFreeFragment instance) {
    // The presenter is set through the base dialog's helper, so it must be injected before
    // initData or a click uses it.
    YBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
