/*
 * Supplies a YBHomeFragment's presenter through Dagger. create wraps a provider, and injectMembers
 * draws a YBHomePresenter from it and passes it to the base fragment's injector, which assigns
 * mPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.YBHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YBHomeFragment_MembersInjector implements MembersInjector<YBHomeFragment> {
  private final Provider<YBHomePresenter> mPresenterProvider;

  public YBHomeFragment_MembersInjector(Provider<YBHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YBHomeFragment> create(
      Provider<YBHomePresenter> mPresenterProvider) {
    return new YBHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YBHomeFragment instance) {
    // get is called per injection, so sharing across fragments depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
