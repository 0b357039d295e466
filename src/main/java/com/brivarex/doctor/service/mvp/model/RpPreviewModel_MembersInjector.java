/*
 * Assigns the mGson and mApplication fields of an RpPreviewModel that is already built.
 * injectMembers fetches one value from each stored provider and passes it to the static setters,
 * which the matching factory also calls directly.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RpPreviewModel_MembersInjector implements MembersInjector<RpPreviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RpPreviewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RpPreviewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RpPreviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RpPreviewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RpPreviewModel instance, Gson mGson) {
    // Direct field write that relies on the field being reachable from this package; the value is
    // taken as given, null included.
    instance.mGson = mGson;
  }

  public static void injectMApplication(RpPreviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
