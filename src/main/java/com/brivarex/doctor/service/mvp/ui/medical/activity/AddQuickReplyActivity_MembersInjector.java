/*
 * Holds a Provider of AddQuickReplyPresenter. When injectMembers is called with an
 * AddQuickReplyActivity, it takes one presenter from the provider and passes both to the
 * base-activity injector.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.AddQuickReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddQuickReplyActivity_MembersInjector
    implements MembersInjector<AddQuickReplyActivity> {
  private final Provider<AddQuickReplyPresenter> mPresenterProvider;

  public AddQuickReplyActivity_MembersInjector(
      Provider<AddQuickReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddQuickReplyActivity> create(
      Provider<AddQuickReplyPresenter> mPresenterProvider) {
    return new AddQuickReplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddQuickReplyActivity instance) {
    // Provider.get() runs at injection time rather than when the injector is created, so the
    // presenter is obtained only at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
