/*
 * Injects a presenter into a MyIncomeActivity: on each injectMembers call the stored provider
 * supplies a presenter, and BaseActivity_MembersInjector.injectMPresenter assigns it to the
 * activity's mPresenter field.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.MyIncomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIncomeActivity_MembersInjector implements MembersInjector<MyIncomeActivity> {
  private final Provider<MyIncomePresenter> mPresenterProvider;

  public MyIncomeActivity_MembersInjector(Provider<MyIncomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyIncomeActivity> create(Provider<MyIncomePresenter> mPresenterProvider) {
    return new MyIncomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyIncomeActivity instance) {
    // Each injection calls the provider again; sharing an instance depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
