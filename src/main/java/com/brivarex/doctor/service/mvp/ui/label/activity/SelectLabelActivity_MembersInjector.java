/*
 * Injects the presenter into a SelectLabelActivity: each injectMembers call takes one presenter
 * from the provider and assigns it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.label.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.SelectLabelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLabelActivity_MembersInjector
    implements MembersInjector<SelectLabelActivity> {
  private final Provider<SelectLabelPresenter> mPresenterProvider;

  public SelectLabelActivity_MembersInjector(
      Provider<SelectLabelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<SelectLabelActivity> create(
      Provider<SelectLabelPresenter> mPresenterProvider) {
    return new SelectLabelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectLabelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
