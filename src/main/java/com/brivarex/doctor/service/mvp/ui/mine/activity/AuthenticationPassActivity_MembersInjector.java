/*
 * Supplies an AuthenticationPassActivity with its presenter. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.model.AuthenticationPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationPassActivity_MembersInjector
    implements MembersInjector<AuthenticationPassActivity> {
  private final Provider<AuthenticationPassPresenter> mPresenterProvider;

  public AuthenticationPassActivity_MembersInjector(
      Provider<AuthenticationPassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthenticationPassActivity> create(
      Provider<AuthenticationPassPresenter> mPresenterProvider) {
    return new AuthenticationPassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationPassActivity instance) {
    // get() is called once for each injection; whether the presenter is new or shared depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
