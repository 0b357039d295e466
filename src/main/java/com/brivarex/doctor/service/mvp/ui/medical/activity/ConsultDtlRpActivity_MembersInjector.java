/*
 * Supplies a ConsultDtlRpPresenter to a ConsultDtlRpActivity. create wraps the Provider in a new
 * injector, and injectMembers asks the provider for the presenter and delegates to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ConsultDtlRpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultDtlRpActivity_MembersInjector
    implements MembersInjector<ConsultDtlRpActivity> {
  private final Provider<ConsultDtlRpPresenter> mPresenterProvider;

  public ConsultDtlRpActivity_MembersInjector(
      Provider<ConsultDtlRpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsultDtlRpActivity> create(
      Provider<ConsultDtlRpPresenter> mPresenterProvider) {
    // Each create call returns a new injector whose only state is the given provider.
    return new ConsultDtlRpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsultDtlRpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
