/*
 * Puts a presenter into a MyMessagesActivity through the base activity's presenter injector. The
 * constructor and create only store the provider. Each injectMembers call asks the provider for a
 * presenter and hands it to the base activity's mPresenter setter.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.MyMessagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MyMessagesActivity_MembersInjector implements MembersInjector<MyMessagesActivity> {
  private final Provider<MyMessagesPresenter> mPresenterProvider;

  public MyMessagesActivity_MembersInjector(Provider<MyMessagesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyMessagesActivity> create(
      Provider<MyMessagesPresenter> mPresenterProvider) {
    return new MyMessagesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyMessagesActivity instance) {
    // Whether each call gets a shared or a new presenter depends on the provider that was passed
    // in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
