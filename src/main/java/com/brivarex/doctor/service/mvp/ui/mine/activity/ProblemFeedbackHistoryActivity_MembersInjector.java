/*
 * Sets the presenter on a ProblemFeedbackHistoryActivity: injectMembers takes a presenter from the
 * Provider on each call and passes it to the base activity's setter. Because create only wraps the
 * provider, the provider's scope decides whether a new presenter is made.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ProblemFeedbackHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProblemFeedbackHistoryActivity_MembersInjector implements MembersInjector<ProblemFeedbackHistoryActivity> {
  private final Provider<ProblemFeedbackHistoryPresenter> mPresenterProvider;

  public ProblemFeedbackHistoryActivity_MembersInjector(
      Provider<ProblemFeedbackHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProblemFeedbackHistoryActivity> create(
      Provider<ProblemFeedbackHistoryPresenter> mPresenterProvider) {
    return new ProblemFeedbackHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProblemFeedbackHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
