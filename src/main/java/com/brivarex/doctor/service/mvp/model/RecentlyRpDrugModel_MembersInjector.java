/*
 * Sets RecentlyRpDrugModel's mGson and mApplication fields, either from its stored providers in
 * injectMembers or from values passed to the static setters used by the factory. Sharing the
 * package lets it assign those fields directly.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyRpDrugModel_MembersInjector implements MembersInjector<RecentlyRpDrugModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RecentlyRpDrugModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RecentlyRpDrugModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RecentlyRpDrugModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RecentlyRpDrugModel instance) {
    // Both providers are queried on every call, so repeated injection can replace earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns without a null check; a null argument leaves the field null.
   */
  public static void injectMGson(RecentlyRpDrugModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RecentlyRpDrugModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
