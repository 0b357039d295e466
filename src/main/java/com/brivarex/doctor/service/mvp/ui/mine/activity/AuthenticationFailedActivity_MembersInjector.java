/*
 * Supplies an AuthenticationFailedActivity with its presenter. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.AuthenticationFailedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationFailedActivity_MembersInjector
    implements MembersInjector<AuthenticationFailedActivity> {
  private final Provider<AuthenticationFailedPresenter> mPresenterProvider;

  public AuthenticationFailedActivity_MembersInjector(
      Provider<AuthenticationFailedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthenticationFailedActivity> create(
      Provider<AuthenticationFailedPresenter> mPresenterProvider) {
    return new AuthenticationFailedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationFailedActivity instance) {
    // get() is called once per injection; whether the presenter is new or shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
