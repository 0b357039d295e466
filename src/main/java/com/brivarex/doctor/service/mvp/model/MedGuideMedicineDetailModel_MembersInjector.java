/*
 * Sets the field-injected Gson and Application on a MedGuideMedicineDetailModel that already
 * exists. injectMembers takes a value from each provider and passes it to the two static setters,
 * which the factory also calls on the instances it builds. Since the target fields are
 * package-visible, this class must share the model's package.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedGuideMedicineDetailModel_MembersInjector implements MembersInjector<MedGuideMedicineDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MedGuideMedicineDetailModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MedGuideMedicineDetailModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MedGuideMedicineDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MedGuideMedicineDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MedGuideMedicineDetailModel instance, Gson mGson) {
    // Each call writes the field directly and replaces whatever it held before.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MedGuideMedicineDetailModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
