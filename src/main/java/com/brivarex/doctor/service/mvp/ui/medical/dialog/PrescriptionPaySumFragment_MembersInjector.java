/*
 * Injects a PrescriptionPaySumFragment by fetching a presenter from the supplied provider and
 * handing it to the base class's static injectMPresenter. The fragment's setupFragmentComponent
 * reaches this through its Dagger component.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import com.brivarex.doctor.service.app.base.YBaseDialogFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.PrescriptionPaySumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrescriptionPaySumFragment_MembersInjector implements MembersInjector<PrescriptionPaySumFragment> {
  private final Provider<PrescriptionPaySumPresenter> mPresenterProvider;

  public PrescriptionPaySumFragment_MembersInjector(Provider<PrescriptionPaySumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrescriptionPaySumFragment> create(Provider<PrescriptionPaySumPresenter> mPresenterProvider) {
    return new PrescriptionPaySumFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrescriptionPaySumFragment instance) {
    // The provider is asked for a presenter on every injection, so injecting twice may yield a
    // different presenter instance, depending on the provider's scope.
    YBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
