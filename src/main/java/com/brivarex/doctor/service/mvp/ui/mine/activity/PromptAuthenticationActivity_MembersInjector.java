/*
 * Sets the presenter on a PromptAuthenticationActivity: each injectMembers call takes a presenter
 * from the Provider and stores it through the base activity's setter. create just wraps the
 * provider in a new injector, so this class keeps no presenter between calls.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.PromptAuthenticationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromptAuthenticationActivity_MembersInjector implements MembersInjector<PromptAuthenticationActivity> {
  private final Provider<PromptAuthenticationPresenter> mPresenterProvider;

  public PromptAuthenticationActivity_MembersInjector(
      Provider<PromptAuthenticationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PromptAuthenticationActivity> create(
      Provider<PromptAuthenticationPresenter> mPresenterProvider) {
    return new PromptAuthenticationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PromptAuthenticationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
