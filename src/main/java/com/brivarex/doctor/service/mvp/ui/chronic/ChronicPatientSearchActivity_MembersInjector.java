/*
 * Supplies the chronic patient search activity with its presenter: injectMembers takes one from
 * the wrapped provider and passes it to the activity through the base activity's injection helper.
 */
package com.brivarex.doctor.service.mvp.ui.chronic;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ChronicPatientSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChronicPatientSearchActivity_MembersInjector implements MembersInjector<ChronicPatientSearchActivity> {
  private final Provider<ChronicPatientSearchPresenter> mPresenterProvider;

  public ChronicPatientSearchActivity_MembersInjector(
      Provider<ChronicPatientSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChronicPatientSearchActivity> create(
      Provider<ChronicPatientSearchPresenter> mPresenterProvider) {
    return new ChronicPatientSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChronicPatientSearchActivity instance) {
    // get() is called on every injection, so the provider's scope decides whether the same
    // presenter comes back.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
