/*
 * Injects a PrescriptionSumFragment by taking a presenter from the supplied provider and passing
 * it to the base class's static injectMPresenter. The fragment's setupFragmentComponent triggers
 * this through its Dagger component.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import com.brivarex.doctor.service.app.base.YBaseDialogFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.PrescriptionSumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrescriptionSumFragment_MembersInjector implements MembersInjector<PrescriptionSumFragment> {
  private final Provider<PrescriptionSumPresenter> mPresenterProvider;

  public PrescriptionSumFragment_MembersInjector(Provider<PrescriptionSumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrescriptionSumFragment> create(Provider<PrescriptionSumPresenter> mPresenterProvider) {
    return new PrescriptionSumFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrescriptionSumFragment instance) {
    // Each injection asks the provider for a presenter again, so whether instances are shared
    // depends on the provider's scope.
    YBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
