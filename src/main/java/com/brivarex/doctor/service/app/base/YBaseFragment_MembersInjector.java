/*
 * Injects the presenter into a YBaseFragment: create wraps the presenter Provider, and each
 * injectMembers call takes one presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the presenter field declared in
 * BaseFragment.
 */
package com.brivarex.doctor.service.app.base;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YBaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<YBaseFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public YBaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<YBaseFragment<P>> create(Provider<P> mPresenterProvider) {
    return new YBaseFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(YBaseFragment<P> instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
