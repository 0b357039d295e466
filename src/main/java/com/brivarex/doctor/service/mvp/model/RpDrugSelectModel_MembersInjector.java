/*
 * Sets RpDrugSelectModel's mGson and mApplication fields, either from the stored providers in
 * injectMembers or from values passed to the static setters called by the factory. Being in the
 * same package lets it assign those non-private fields.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RpDrugSelectModel_MembersInjector implements MembersInjector<RpDrugSelectModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RpDrugSelectModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RpDrugSelectModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RpDrugSelectModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RpDrugSelectModel instance) {
    // Each call pulls a new value from both providers and replaces the current fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns directly, with no null check, so a null argument leaves the field null.
   */
  public static void injectMGson(RpDrugSelectModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RpDrugSelectModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
