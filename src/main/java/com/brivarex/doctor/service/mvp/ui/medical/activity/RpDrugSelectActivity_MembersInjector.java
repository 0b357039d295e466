/*
 * Injects an RpDrugSelectActivity: injectMembers takes a presenter from the stored provider and
 * assigns it to the activity's mPresenter through the base activity injector. The constructor and
 * the static create method only keep the provider, so a presenter is requested at injection time,
 * once per call.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.RpDrugSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RpDrugSelectActivity_MembersInjector implements MembersInjector<RpDrugSelectActivity> {
  private final Provider<RpDrugSelectPresenter> mPresenterProvider;

  public RpDrugSelectActivity_MembersInjector(
      Provider<RpDrugSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RpDrugSelectActivity> create(
      Provider<RpDrugSelectPresenter> mPresenterProvider) {
    return new RpDrugSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RpDrugSelectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
