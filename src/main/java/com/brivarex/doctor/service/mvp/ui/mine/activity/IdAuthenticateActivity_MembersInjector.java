/*
 * Sets an IdAuthenticateActivity's presenter after the activity exists, taking one
 * IdAuthenticatePresenter from the provider on each injectMembers call.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.IdAuthenticatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdAuthenticateActivity_MembersInjector implements MembersInjector<IdAuthenticateActivity> {
  private final Provider<IdAuthenticatePresenter> mPresenterProvider;

  public IdAuthenticateActivity_MembersInjector(
      Provider<IdAuthenticatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IdAuthenticateActivity> create(
      Provider<IdAuthenticatePresenter> mPresenterProvider) {
    return new IdAuthenticateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IdAuthenticateActivity instance) {
    // The assignment is delegated to BaseActivity_MembersInjector.injectMPresenter, so this class
    // sets no fields of its own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
