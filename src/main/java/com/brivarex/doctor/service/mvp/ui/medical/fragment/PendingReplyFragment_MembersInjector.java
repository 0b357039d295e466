/*
 * Supplies a PendingReplyFragment with its presenter. create wraps a Provider, and each
 * injectMembers call takes one value from it and hands it to
 * BaseFragment_MembersInjector.injectMPresenter for the given fragment.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.PendingReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingReplyFragment_MembersInjector
    implements MembersInjector<PendingReplyFragment> {
  private final Provider<PendingReplyPresenter> mPresenterProvider;

  public PendingReplyFragment_MembersInjector(
      Provider<PendingReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PendingReplyFragment> create(
      Provider<PendingReplyPresenter> mPresenterProvider) {
    return new PendingReplyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PendingReplyFragment instance) {
    // Calls get() once per injection; whether this returns a new or a shared presenter depends on
    // the provider passed in.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
