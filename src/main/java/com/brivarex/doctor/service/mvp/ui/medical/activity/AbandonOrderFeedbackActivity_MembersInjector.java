/*
 * Supplies a presenter to an existing AbandonOrderFeedbackActivity. The Provider is stored when
 * the injector is built, and each injectMembers call asks it for a presenter and passes that, with
 * the activity, to the shared base-activity injector.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.AbandonOrderFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbandonOrderFeedbackActivity_MembersInjector
    implements MembersInjector<AbandonOrderFeedbackActivity> {
  private final Provider<AbandonOrderFeedbackPresenter> mPresenterProvider;

  public AbandonOrderFeedbackActivity_MembersInjector(
      Provider<AbandonOrderFeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AbandonOrderFeedbackActivity> create(
      Provider<AbandonOrderFeedbackPresenter> mPresenterProvider) {
    return new AbandonOrderFeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbandonOrderFeedbackActivity instance) {
    // The presenter is fetched from the provider on every call, so injecting twice asks the
    // provider twice.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
