/*
 * Gives MedGuideMedicineDetailActivity its presenter through Dagger. The component builds this
 * injector with a presenter provider, and injectMembers stores one presenter from it into the
 * activity's mPresenter field through the base activity's injector.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.MedGuideMedicineDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class MedGuideMedicineDetailActivity_MembersInjector implements MembersInjector<MedGuideMedicineDetailActivity> {
  private final Provider<MedGuideMedicineDetailPresenter> mPresenterProvider;

  public MedGuideMedicineDetailActivity_MembersInjector(
      Provider<MedGuideMedicineDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MedGuideMedicineDetailActivity> create(
      Provider<MedGuideMedicineDetailPresenter> mPresenterProvider) {
    return new MedGuideMedicineDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MedGuideMedicineDetailActivity instance) {
    // get() is called on every injection. Whether that returns a new presenter or a shared one
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
