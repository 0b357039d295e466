/*
 * A Dagger members injector for MyPatientActivity. It takes a presenter from the provider on each
 * injection and stores it in the base activity's mPresenter field.
 */
package com.brivarex.doctor.service.mvp.ui.contact.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.MyPatientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPatientActivity_MembersInjector implements MembersInjector<MyPatientActivity> {
  /**
   * The source of the presenter instance; whether each call to get returns a new instance depends
   * on how the provider was configured.
   */
  private final Provider<MyPatientPresenter> mPresenterProvider;

  public MyPatientActivity_MembersInjector(Provider<MyPatientPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPatientActivity> create(
      Provider<MyPatientPresenter> mPresenterProvider) {
    return new MyPatientActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPatientActivity instance) {
    // Goes through the base activity's injector because the mPresenter field belongs to the base
    // class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
