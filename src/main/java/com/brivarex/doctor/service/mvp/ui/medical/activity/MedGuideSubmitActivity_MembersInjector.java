/*
 * Supplies MedGuideSubmitActivity with its presenter. injectMembers takes a fresh value from the
 * provider and hands it to the base activity's injector, which stores it in the activity's
 * mPresenter field.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.MedGuideSubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedGuideSubmitActivity_MembersInjector implements MembersInjector<MedGuideSubmitActivity> {
  private final Provider<MedGuideSubmitPresenter> mPresenterProvider;

  public MedGuideSubmitActivity_MembersInjector(
      Provider<MedGuideSubmitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MedGuideSubmitActivity> create(
      Provider<MedGuideSubmitPresenter> mPresenterProvider) {
    return new MedGuideSubmitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MedGuideSubmitActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
