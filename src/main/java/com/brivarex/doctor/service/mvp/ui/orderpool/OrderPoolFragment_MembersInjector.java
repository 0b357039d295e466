/*
 * Dagger members injector for OrderPoolFragment. injectMembers takes an OrderPoolPresenter from
 * the provider given at construction and passes it to the base fragment injector, which stores it
 * as the fragment's presenter. create is a static factory that calls the same constructor.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.OrderPoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPoolFragment_MembersInjector implements MembersInjector<OrderPoolFragment> {
  private final Provider<OrderPoolPresenter> mPresenterProvider;

  public OrderPoolFragment_MembersInjector(Provider<OrderPoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderPoolFragment> create(
      Provider<OrderPoolPresenter> mPresenterProvider) {
    return new OrderPoolFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPoolFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
