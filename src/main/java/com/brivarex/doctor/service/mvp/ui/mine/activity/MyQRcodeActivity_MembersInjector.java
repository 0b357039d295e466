/*
 * Puts a presenter into a MyQRcodeActivity through the base activity's presenter injector. The
 * constructor and create only keep the provider. Each injectMembers call fetches one presenter
 * from it and assigns it to the activity's mPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.MyQRcodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MyQRcodeActivity_MembersInjector implements MembersInjector<MyQRcodeActivity> {
  private final Provider<MyQRcodePresenter> mPresenterProvider;

  public MyQRcodeActivity_MembersInjector(Provider<MyQRcodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyQRcodeActivity> create(
      Provider<MyQRcodePresenter> mPresenterProvider) {
    return new MyQRcodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyQRcodeActivity instance) {
    // Whether the presenter is shared or new depends on the provider that was passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
