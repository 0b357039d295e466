/*
 * Injects a presenter into YBInServiceFragment through Dagger: create or the constructor stores a
 * presenter provider, and injectMembers passes its result to the base fragment injector's
 * presenter setter.
 */
package com.brivarex.doctor.service.mvp.ui.service;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.YBInServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YBInServiceFragment_MembersInjector implements MembersInjector<YBInServiceFragment> {
  private final Provider<YBInServicePresenter> mPresenterProvider;

  public YBInServiceFragment_MembersInjector(Provider<YBInServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YBInServiceFragment> create(
      Provider<YBInServicePresenter> mPresenterProvider) {
    return new YBInServiceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YBInServiceFragment instance) {
    // get() is called once per injection, so whether the fragment gets a shared or a fresh
    // presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
