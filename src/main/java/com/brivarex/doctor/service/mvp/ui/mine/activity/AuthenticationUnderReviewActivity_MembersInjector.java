/*
 * Fills the mPresenter field of an AuthenticationUnderReviewActivity. The constructor, or create,
 * keeps a Provider. injectMembers asks that Provider for a presenter and passes the activity and
 * the presenter to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.AuthenticationUnderReviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationUnderReviewActivity_MembersInjector implements MembersInjector<AuthenticationUnderReviewActivity> {
  private final Provider<AuthenticationUnderReviewPresenter> mPresenterProvider;

  public AuthenticationUnderReviewActivity_MembersInjector(
      Provider<AuthenticationUnderReviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuthenticationUnderReviewActivity> create(
      Provider<AuthenticationUnderReviewPresenter> mPresenterProvider) {
    return new AuthenticationUnderReviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuthenticationUnderReviewActivity instance) {
    // get() is called on every injection, so the provider's scope decides whether each activity
    // gets a shared presenter or a new one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
