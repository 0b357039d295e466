/*
 * Gives a ChineseMedRpEditActivity a ChineseMedRpEditActivityPresenter. The Provider is kept from
 * construction, and injectMembers gets the presenter from it and passes both objects to the
 * base-activity injector.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ChineseMedRpEditActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChineseMedRpEditActivity_MembersInjector implements MembersInjector<ChineseMedRpEditActivity> {
  private final Provider<ChineseMedRpEditActivityPresenter> mPresenterProvider;

  public ChineseMedRpEditActivity_MembersInjector(
      Provider<ChineseMedRpEditActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChineseMedRpEditActivity> create(
      Provider<ChineseMedRpEditActivityPresenter> mPresenterProvider) {
    return new ChineseMedRpEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChineseMedRpEditActivity instance) {
    // Only the presenter is handled here; no other field of the activity is touched by this
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
