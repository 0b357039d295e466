/*
 * Sets the field-injected Gson and Application on an existing MedGuideAddMedicineModel.
 * injectMembers takes one value from each provider and passes it to the static setters, which the
 * factory also calls directly. Because the fields are package-visible, this class has to stay in
 * the model's package.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedGuideAddMedicineModel_MembersInjector implements MembersInjector<MedGuideAddMedicineModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MedGuideAddMedicineModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MedGuideAddMedicineModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MedGuideAddMedicineModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MedGuideAddMedicineModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MedGuideAddMedicineModel instance, Gson mGson) {
    // This overwrites the field, so calling it after onDestroy puts a Gson back in place of the
    // null.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MedGuideAddMedicineModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
