/*
 * Gives the fragment its presenter: the provider passed to create or the constructor is kept, and
 * each injectMembers call hands the fragment one presenter from it.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import com.brivarex.doctor.service.app.base.YBaseDialogFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ConsultSumPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultSumPayFragment_MembersInjector implements MembersInjector<ConsultSumPayFragment> {
  private final Provider<ConsultSumPayPresenter> mPresenterProvider;

  public ConsultSumPayFragment_MembersInjector(
      Provider<ConsultSumPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsultSumPayFragment> create(
      Provider<ConsultSumPayPresenter> mPresenterProvider) {
    return new ConsultSumPayFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsultSumPayFragment instance) {
    // The presenter is set through the base dialog's helper, so it must be injected before
    // initData or a click uses it.
    YBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
