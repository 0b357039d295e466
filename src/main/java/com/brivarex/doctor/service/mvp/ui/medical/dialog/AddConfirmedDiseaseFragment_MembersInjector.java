/*
 * Dagger members injector for AddConfirmedDiseaseFragment. It holds a provider of the presenter,
 * and each injectMembers call asks that provider for a presenter and hands it to the base class's
 * presenter injector. Injection has to run before the fragment touches mPresenter, as loadList
 * does.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import com.brivarex.doctor.service.app.base.YBaseDialogFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.AddConfirmedDiseasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddConfirmedDiseaseFragment_MembersInjector implements MembersInjector<AddConfirmedDiseaseFragment> {
  private final Provider<AddConfirmedDiseasePresenter> mPresenterProvider;

  public AddConfirmedDiseaseFragment_MembersInjector(
      Provider<AddConfirmedDiseasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddConfirmedDiseaseFragment> create(
      Provider<AddConfirmedDiseasePresenter> mPresenterProvider) {
    return new AddConfirmedDiseaseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddConfirmedDiseaseFragment instance) {
    YBaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
