/*
 * Injects a ServerTypeActivity's presenter. The provider passed to the constructor or to create is
 * asked for a ServerTypePresenter on each injectMembers call. The result is stored through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.servertype;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ServerTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerTypeActivity_MembersInjector
    implements MembersInjector<ServerTypeActivity> {
  private final Provider<ServerTypePresenter> mPresenterProvider;

  public ServerTypeActivity_MembersInjector(Provider<ServerTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServerTypeActivity> create(
      Provider<ServerTypePresenter> mPresenterProvider) {
    return new ServerTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServerTypeActivity instance) {
    // get() is called on every injection, so each activity receives whatever instance the
    // provider's scope returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
