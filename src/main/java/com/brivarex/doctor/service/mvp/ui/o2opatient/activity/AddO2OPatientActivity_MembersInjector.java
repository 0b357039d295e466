/*
 * Injects an AddO2OPatientActivity by obtaining a presenter from the provider and passing it to
 * the base activity injector, which assigns it to the activity's mPresenter.
 */
package com.brivarex.doctor.service.mvp.ui.o2opatient.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.AddO2OPatientPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddO2OPatientActivity_MembersInjector implements MembersInjector<AddO2OPatientActivity> {
  private final Provider<AddO2OPatientPresenter> mPresenterProvider;

  public AddO2OPatientActivity_MembersInjector(
      Provider<AddO2OPatientPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory matching the constructor, letting a component build the injector from the
   * presenter provider alone.
   */
  public static MembersInjector<AddO2OPatientActivity> create(
      Provider<AddO2OPatientPresenter> mPresenterProvider) {
    return new AddO2OPatientActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddO2OPatientActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
