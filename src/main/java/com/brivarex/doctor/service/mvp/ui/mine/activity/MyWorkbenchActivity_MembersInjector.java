/*
 * Puts a presenter into a MyWorkbenchActivity through the base activity's presenter injector. The
 * constructor and create only store the provider. Each injectMembers call fetches one presenter
 * and passes it to the base activity's mPresenter setter.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.MyWorkbenchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MyWorkbenchActivity_MembersInjector implements MembersInjector<MyWorkbenchActivity> {
  private final Provider<MyWorkbenchPresenter> mPresenterProvider;

  public MyWorkbenchActivity_MembersInjector(Provider<MyWorkbenchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWorkbenchActivity> create(
      Provider<MyWorkbenchPresenter> mPresenterProvider) {
    return new MyWorkbenchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWorkbenchActivity instance) {
    // Whether the presenter is shared or new depends on the provider that was passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
