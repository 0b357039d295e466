/*
 * Injects the ChooseCityPresenter into the activity's mPresenter field through BaseActivity's
 * shared setter, reading the provider once for each injectMembers call.
 */
package com.brivarex.doctor.service.mvp.ui.choosecity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ChooseCityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCityActivity_MembersInjector implements MembersInjector<ChooseCityActivity> {
  private final Provider<ChooseCityPresenter> mPresenterProvider;

  public ChooseCityActivity_MembersInjector(Provider<ChooseCityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseCityActivity> create(
      Provider<ChooseCityPresenter> mPresenterProvider) {
    return new ChooseCityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseCityActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
