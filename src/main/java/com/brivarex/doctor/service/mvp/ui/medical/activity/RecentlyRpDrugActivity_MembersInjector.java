/*
 * Injects a RecentlyRpDrugActivity by fetching a presenter from the provider and storing it as the
 * activity's mPresenter through the base activity injector. The constructor and the static create
 * factory only keep the provider, so no presenter is obtained until injectMembers runs.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.RecentlyRpDrugPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyRpDrugActivity_MembersInjector implements MembersInjector<RecentlyRpDrugActivity> {
  private final Provider<RecentlyRpDrugPresenter> mPresenterProvider;

  public RecentlyRpDrugActivity_MembersInjector(
      Provider<RecentlyRpDrugPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecentlyRpDrugActivity> create(
      Provider<RecentlyRpDrugPresenter> mPresenterProvider) {
    return new RecentlyRpDrugActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecentlyRpDrugActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
