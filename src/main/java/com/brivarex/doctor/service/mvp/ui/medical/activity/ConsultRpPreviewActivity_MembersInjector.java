/*
 * Gives ConsultRpPreviewActivity its presenter via Dagger's MembersInjector: the Provider is held
 * from construction, and each injectMembers call takes a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ConsultRpPreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultRpPreviewActivity_MembersInjector implements MembersInjector<ConsultRpPreviewActivity> {
  private final Provider<ConsultRpPreviewPresenter> mPresenterProvider;

  public ConsultRpPreviewActivity_MembersInjector(
      Provider<ConsultRpPreviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsultRpPreviewActivity> create(
      Provider<ConsultRpPreviewPresenter> mPresenterProvider) {
    return new ConsultRpPreviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsultRpPreviewActivity instance) {
    // The presenter comes from the Provider at the moment of injection, not when create runs.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
