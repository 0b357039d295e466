/*
 * Gives ConsultRpEditActivity its presenter through Dagger's MembersInjector. The Provider is
 * stored by the constructor or by create, and injectMembers passes one presenter from it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ConsultRpEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultRpEditActivity_MembersInjector implements MembersInjector<ConsultRpEditActivity> {
  private final Provider<ConsultRpEditPresenter> mPresenterProvider;

  public ConsultRpEditActivity_MembersInjector(
      Provider<ConsultRpEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsultRpEditActivity> create(
      Provider<ConsultRpEditPresenter> mPresenterProvider) {
    return new ConsultRpEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsultRpEditActivity instance) {
    // get is called on every injectMembers call, so the presenter comes from the Provider at
    // injection time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
