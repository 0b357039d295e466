/*
 * Dagger members injector for the activity: it keeps a presenter provider and, when asked to
 * inject an instance, takes a presenter from the provider and passes it to the base activity's
 * injector.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.MedGuideAddMedicinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedGuideAddMedicineActivity_MembersInjector implements MembersInjector<MedGuideAddMedicineActivity> {
  private final Provider<MedGuideAddMedicinePresenter> mPresenterProvider;

  public MedGuideAddMedicineActivity_MembersInjector(
      Provider<MedGuideAddMedicinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MedGuideAddMedicineActivity> create(
      Provider<MedGuideAddMedicinePresenter> mPresenterProvider) {
    return new MedGuideAddMedicineActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MedGuideAddMedicineActivity instance) {
    // Each injection asks the provider afresh, so any scoping of the presenter is decided by the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
