/*
 * Writes a Gson and an Application into an existing ChronicPatientSearchModel. injectMembers pulls
 * one value from each stored provider per call and delegates to the static setters. The factory
 * for this model can therefore reuse those setters without holding an injector.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChronicPatientSearchModel_MembersInjector
    implements MembersInjector<ChronicPatientSearchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChronicPatientSearchModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChronicPatientSearchModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChronicPatientSearchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChronicPatientSearchModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null from the provider ends up in the field as is.
   */
  public static void injectMGson(ChronicPatientSearchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChronicPatientSearchModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
