/*
 * Supplies the chronic patient list fragment with its presenter: create wraps a presenter
 * provider, and injectMembers takes a presenter from that provider and hands it to the fragment
 * through the base fragment's injection helper.
 */
package com.brivarex.doctor.service.mvp.ui.chronic;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ChronicPatientListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChronicPatientListFragment_MembersInjector implements MembersInjector<ChronicPatientListFragment> {
  private final Provider<ChronicPatientListPresenter> mPresenterProvider;

  public ChronicPatientListFragment_MembersInjector(
      Provider<ChronicPatientListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChronicPatientListFragment> create(
      Provider<ChronicPatientListPresenter> mPresenterProvider) {
    return new ChronicPatientListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChronicPatientListFragment instance) {
    // The provider is asked again on every call, so whether each injection gets a fresh presenter
    // depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
