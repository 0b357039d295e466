/*
 * Injects a QuickReplyActivity by taking a presenter from the provider and setting it as the
 * activity's mPresenter through the base activity injector; create is a static factory that does
 * the same as the constructor.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.QuickReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickReplyActivity_MembersInjector implements MembersInjector<QuickReplyActivity> {
  private final Provider<QuickReplyPresenter> mPresenterProvider;

  public QuickReplyActivity_MembersInjector(Provider<QuickReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickReplyActivity> create(
      Provider<QuickReplyPresenter> mPresenterProvider) {
    return new QuickReplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickReplyActivity instance) {
    // Asks the provider for a presenter on each injection, so every injected activity gets
    // whatever instance the provider supplies.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
