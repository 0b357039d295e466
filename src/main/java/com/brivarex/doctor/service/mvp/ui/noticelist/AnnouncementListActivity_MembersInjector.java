/*
 * Injects an AnnouncementListActivity by taking a presenter from the provider and handing it to
 * the base activity injector, which stores it as the activity's mPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.noticelist;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.AnnouncementListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementListActivity_MembersInjector implements MembersInjector<AnnouncementListActivity> {
  private final Provider<AnnouncementListPresenter> mPresenterProvider;

  public AnnouncementListActivity_MembersInjector(
      Provider<AnnouncementListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AnnouncementListActivity> create(
      Provider<AnnouncementListPresenter> mPresenterProvider) {
    return new AnnouncementListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AnnouncementListActivity instance) {
    // Calls get on the provider on every injection, so each injected activity receives whatever
    // instance the provider's scope yields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
