/*
 * Injects a CompletedPresenter into a CompletedFragment: the provider is stored once, and each
 * injectMembers call takes one presenter from it.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.CompletedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedFragment_MembersInjector implements MembersInjector<CompletedFragment> {
  private final Provider<CompletedPresenter> mPresenterProvider;

  public CompletedFragment_MembersInjector(Provider<CompletedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompletedFragment> create(
      Provider<CompletedPresenter> mPresenterProvider) {
    return new CompletedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompletedFragment instance) {
    // The presenter is set through the base-fragment injector because mPresenter belongs to the
    // base fragment class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
