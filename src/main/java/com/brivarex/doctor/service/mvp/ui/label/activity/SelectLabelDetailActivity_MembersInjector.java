/*
 * Injects the presenter into a SelectLabelDetailActivity: each injectMembers call takes one
 * presenter from the provider and assigns it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.label.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.SelectLabelDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLabelDetailActivity_MembersInjector
    implements MembersInjector<SelectLabelDetailActivity> {
  private final Provider<SelectLabelDetailPresenter> mPresenterProvider;

  public SelectLabelDetailActivity_MembersInjector(
      Provider<SelectLabelDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<SelectLabelDetailActivity> create(
      Provider<SelectLabelDetailPresenter> mPresenterProvider) {
    return new SelectLabelDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectLabelDetailActivity instance) {
    // provider.get() runs on each call, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
