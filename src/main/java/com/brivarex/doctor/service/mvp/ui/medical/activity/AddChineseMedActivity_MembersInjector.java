/*
 * Injects an AddChineseMedPresenter into an AddChineseMedActivity. The constructor or create keeps
 * the Provider, and injectMembers later pulls one presenter from it and delegates to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.AddChineseMedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddChineseMedActivity_MembersInjector implements MembersInjector<AddChineseMedActivity> {
  private final Provider<AddChineseMedPresenter> mPresenterProvider;

  public AddChineseMedActivity_MembersInjector(
      Provider<AddChineseMedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddChineseMedActivity> create(
      Provider<AddChineseMedPresenter> mPresenterProvider) {
    return new AddChineseMedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddChineseMedActivity instance) {
    // This call works on an activity that already exists and does not construct one; injection
    // happens only when something calls it with the instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
