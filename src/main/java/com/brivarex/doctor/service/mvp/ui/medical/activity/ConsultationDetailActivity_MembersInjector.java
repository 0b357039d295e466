/*
 * Hands ConsultationDetailActivity its presenter for Dagger: create or the constructor stores a
 * Provider, and injectMembers draws one presenter from it and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ConsultationDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultationDetailActivity_MembersInjector implements MembersInjector<ConsultationDetailActivity> {
  private final Provider<ConsultationDetailPresenter> mPresenterProvider;

  public ConsultationDetailActivity_MembersInjector(
      Provider<ConsultationDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsultationDetailActivity> create(
      Provider<ConsultationDetailPresenter> mPresenterProvider) {
    return new ConsultationDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsultationDetailActivity instance) {
    // get is called on each injectMembers call, so the Provider decides whether repeated
    // injections share one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
