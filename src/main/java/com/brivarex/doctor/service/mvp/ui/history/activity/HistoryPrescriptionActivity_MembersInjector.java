/*
 * Supplies a HistoryPrescriptionActivity's presenter through Dagger. create wraps a presenter
 * provider, and injectMembers takes one presenter from it and hands it to the base activity's
 * injector, which sets the mPresenter field the activity's refresh and edit code calls.
 */
package com.brivarex.doctor.service.mvp.ui.history.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.HistoryPrescriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryPrescriptionActivity_MembersInjector implements MembersInjector<HistoryPrescriptionActivity> {
  private final Provider<HistoryPrescriptionPresenter> mPresenterProvider;

  public HistoryPrescriptionActivity_MembersInjector(
      Provider<HistoryPrescriptionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryPrescriptionActivity> create(
      Provider<HistoryPrescriptionPresenter> mPresenterProvider) {
    return new HistoryPrescriptionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryPrescriptionActivity instance) {
    // The provider is asked again on each call, so its scope decides whether the presenter is a
    // new instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
