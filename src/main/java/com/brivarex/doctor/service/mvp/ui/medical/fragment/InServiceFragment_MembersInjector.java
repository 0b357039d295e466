/*
 * Supplies InServiceFragment with its presenter: the provider given to the constructor or to
 * create is stored, and each injectMembers call takes a presenter from it and sets it through the
 * base fragment's presenter injector.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.InServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class InServiceFragment_MembersInjector implements MembersInjector<InServiceFragment> {
  private final Provider<InServicePresenter> mPresenterProvider;

  public InServiceFragment_MembersInjector(Provider<InServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InServiceFragment> create(Provider<InServicePresenter> mPresenterProvider) {
    return new InServiceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InServiceFragment instance) {
    // get is called on every injection, so whether instances are shared depends on the provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
