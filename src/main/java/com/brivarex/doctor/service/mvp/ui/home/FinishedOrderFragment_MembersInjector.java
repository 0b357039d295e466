/*
 * Supplies a FinishedOrderFragment's presenter through Dagger. create wraps a provider, and
 * injectMembers takes a FinishedOrderPresenter from it and passes it to the base fragment's
 * injector, which sets the fragment's mPresenter field.
 */
package com.brivarex.doctor.service.mvp.ui.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.FinishedOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishedOrderFragment_MembersInjector implements MembersInjector<FinishedOrderFragment> {
  private final Provider<FinishedOrderPresenter> mPresenterProvider;

  public FinishedOrderFragment_MembersInjector(Provider<FinishedOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinishedOrderFragment> create(
      Provider<FinishedOrderPresenter> mPresenterProvider) {
    return new FinishedOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinishedOrderFragment instance) {
    // The provider is queried on every injection, so its scope alone decides whether presenters
    // are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
