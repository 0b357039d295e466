/*
 * Assigns RpDrugSelectLimitModel's mGson and mApplication fields, either from stored providers
 * through injectMembers or from explicit values through the static setters that the factory uses.
 * It is in the same package, so it can write those non-private fields directly.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RpDrugSelectLimitModel_MembersInjector
    implements MembersInjector<RpDrugSelectLimitModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RpDrugSelectLimitModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RpDrugSelectLimitModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RpDrugSelectLimitModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RpDrugSelectLimitModel instance) {
    // Every call asks each provider again, so the assigned values are whatever the providers
    // return at that moment.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RpDrugSelectLimitModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A plain assignment; passing null clears the field.
   */
  public static void injectMApplication(
      RpDrugSelectLimitModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
