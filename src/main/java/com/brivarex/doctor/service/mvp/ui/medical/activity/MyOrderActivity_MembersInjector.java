/*
 * Dagger members injector for MyOrderActivity. It holds a presenter provider, and on each
 * injectMembers call it takes one presenter from that provider and hands it to the base activity
 * injector, which sets the activity's mPresenter field.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderActivity_MembersInjector implements MembersInjector<MyOrderActivity> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public MyOrderActivity_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyOrderActivity> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new MyOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyOrderActivity instance) {
    // get() runs at injection time, so each injected activity receives whatever the provider
    // returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
