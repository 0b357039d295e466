/*
 * Supplies a ClientLabelActivity's SelectClientLabelPresenter through Dagger. create wraps a
 * provider, and injectMembers takes a presenter from it and passes it to the base activity's
 * injector, which sets the mPresenter field used for fetching and deleting labels.
 */
package com.brivarex.doctor.service.mvp.ui.label.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.SelectClientLabelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientLabelActivity_MembersInjector implements MembersInjector<ClientLabelActivity> {
  private final Provider<SelectClientLabelPresenter> mPresenterProvider;

  public ClientLabelActivity_MembersInjector(
      Provider<SelectClientLabelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClientLabelActivity> create(
      Provider<SelectClientLabelPresenter> mPresenterProvider) {
    return new ClientLabelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClientLabelActivity instance) {
    // The provider is asked on every injection; its scope decides whether the presenter instance
    // is shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
