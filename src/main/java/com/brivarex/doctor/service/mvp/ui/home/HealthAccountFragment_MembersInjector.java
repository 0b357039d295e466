/*
 * Supplies a HealthAccountFragment's presenter through Dagger. create wraps a provider, and
 * injectMembers pulls a HealthAccountPresenter from it and gives it to the base fragment's
 * injector, which stores it in mPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.HealthAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthAccountFragment_MembersInjector implements MembersInjector<HealthAccountFragment> {
  private final Provider<HealthAccountPresenter> mPresenterProvider;

  public HealthAccountFragment_MembersInjector(
      Provider<HealthAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HealthAccountFragment> create(
      Provider<HealthAccountPresenter> mPresenterProvider) {
    return new HealthAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HealthAccountFragment instance) {
    // Each injection calls get again; whether that returns the same presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
