/*
 * Injects a CheckStatePresenter into a CheckStateActivity. The Provider given to the constructor,
 * or to create, is kept, and injectMembers takes one presenter from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.CheckStatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckStateActivity_MembersInjector implements MembersInjector<CheckStateActivity> {
  private final Provider<CheckStatePresenter> mPresenterProvider;

  public CheckStateActivity_MembersInjector(Provider<CheckStatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CheckStateActivity> create(
      Provider<CheckStatePresenter> mPresenterProvider) {
    return new CheckStateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CheckStateActivity instance) {
    // The Provider is asked again on every call; its scope decides whether the presenter is shared
    // or new.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
