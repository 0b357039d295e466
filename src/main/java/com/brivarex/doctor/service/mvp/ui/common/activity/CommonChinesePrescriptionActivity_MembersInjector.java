/*
 * A Dagger members injector for CommonChinesePrescriptionActivity. It takes a presenter from the
 * provider and assigns it to the activity's mPresenter field through the base activity's injector.
 */
package com.brivarex.doctor.service.mvp.ui.common.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.CommonChinesePrescriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonChinesePrescriptionActivity_MembersInjector implements MembersInjector<CommonChinesePrescriptionActivity> {
  /**
   * The provider is asked for a presenter once per injectMembers call.
   */
  private final Provider<CommonChinesePrescriptionPresenter> mPresenterProvider;

  public CommonChinesePrescriptionActivity_MembersInjector(
      Provider<CommonChinesePrescriptionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommonChinesePrescriptionActivity> create(
      Provider<CommonChinesePrescriptionPresenter> mPresenterProvider) {
    return new CommonChinesePrescriptionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonChinesePrescriptionActivity instance) {
    // Delegates to the base class injector, since mPresenter is declared in the base activity and
    // not in this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
