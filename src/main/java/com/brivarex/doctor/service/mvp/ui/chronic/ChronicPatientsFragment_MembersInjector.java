/*
 * Supplies the chronic patients fragment with its presenter: injectMembers pulls one from the
 * wrapped provider and sets it on the fragment through the base fragment's injection helper.
 */
package com.brivarex.doctor.service.mvp.ui.chronic;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.ChronicPatientsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChronicPatientsFragment_MembersInjector implements MembersInjector<ChronicPatientsFragment> {
  private final Provider<ChronicPatientsPresenter> mPresenterProvider;

  public ChronicPatientsFragment_MembersInjector(
      Provider<ChronicPatientsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChronicPatientsFragment> create(
      Provider<ChronicPatientsPresenter> mPresenterProvider) {
    return new ChronicPatientsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChronicPatientsFragment instance) {
    // A new get() call is made per injection; the provider's scope decides whether callers share
    // one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
