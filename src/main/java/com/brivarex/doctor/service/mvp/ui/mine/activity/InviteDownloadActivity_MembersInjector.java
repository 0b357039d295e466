/*
 * Injects a presenter into an InviteDownloadActivity: each injectMembers call asks the stored
 * provider for a presenter and hands it to BaseActivity_MembersInjector.injectMPresenter, which
 * sets the activity's mPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.InviteDownloadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteDownloadActivity_MembersInjector implements MembersInjector<InviteDownloadActivity> {
  private final Provider<InviteDownloadPresenter> mPresenterProvider;

  public InviteDownloadActivity_MembersInjector(Provider<InviteDownloadPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteDownloadActivity> create(Provider<InviteDownloadPresenter> mPresenterProvider) {
    return new InviteDownloadActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteDownloadActivity instance) {
    // The provider is queried on every call, so whether activities share one presenter depends on
    // how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
