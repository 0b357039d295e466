/*
 * Gives an AddWestMedActivity its presenter. The Provider passed to create or the constructor is
 * stored, and injectMembers draws one AddWestMedPresenter from it and forwards it, with the
 * activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.AddWestMedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWestMedActivity_MembersInjector implements MembersInjector<AddWestMedActivity> {
  /**
   * The field is final and set once, so every injectMembers call on this injector uses the same
   * provider.
   */
  private final Provider<AddWestMedPresenter> mPresenterProvider;

  public AddWestMedActivity_MembersInjector(
      Provider<AddWestMedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddWestMedActivity> create(
      Provider<AddWestMedPresenter> mPresenterProvider) {
    return new AddWestMedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddWestMedActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
