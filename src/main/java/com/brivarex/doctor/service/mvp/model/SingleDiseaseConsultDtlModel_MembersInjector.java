/*
 * Sets the mGson and mApplication fields on a SingleDiseaseConsultDtlModel that is already built.
 * injectMembers resolves both providers and hands the values to the static injectMGson and
 * injectMApplication. SingleDiseaseConsultDtlModel_Factory also calls those setters directly, with
 * values it resolved itself.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleDiseaseConsultDtlModel_MembersInjector implements MembersInjector<SingleDiseaseConsultDtlModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SingleDiseaseConsultDtlModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SingleDiseaseConsultDtlModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SingleDiseaseConsultDtlModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SingleDiseaseConsultDtlModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SingleDiseaseConsultDtlModel instance, Gson mGson) {
    // This is a direct field write, so the model's mGson must not be private.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SingleDiseaseConsultDtlModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
