/*
 * Supplies ConsultHistoryActivity with its presenter through Dagger's MembersInjector: the
 * Provider is kept from construction, and each injectMembers call takes one presenter from it and
 * passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ConsultHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultHistoryActivity_MembersInjector implements MembersInjector<ConsultHistoryActivity> {
  private final Provider<ConsultHistoryPresenter> mPresenterProvider;

  public ConsultHistoryActivity_MembersInjector(
      Provider<ConsultHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsultHistoryActivity> create(
      Provider<ConsultHistoryPresenter> mPresenterProvider) {
    return new ConsultHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsultHistoryActivity instance) {
    // The presenter is fetched here, at injection time, not when the injector is built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
