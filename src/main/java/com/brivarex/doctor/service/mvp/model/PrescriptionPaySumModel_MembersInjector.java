/*
 * Sets the package-visible Gson and Application fields of an existing PrescriptionPaySumModel. It
 * can take the values from stored providers through injectMembers, or set them directly through
 * the static setters that the factory also calls. It never constructs the model, so it works on
 * instances created elsewhere.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrescriptionPaySumModel_MembersInjector
    implements MembersInjector<PrescriptionPaySumModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrescriptionPaySumModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PrescriptionPaySumModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PrescriptionPaySumModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Pulls one value from each provider per call; injecting the same instance twice replaces the
   * earlier values.
   */
  @Override
  public void injectMembers(PrescriptionPaySumModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field write, which only works from the same package because the field is
   * package-private; a null argument is stored as is.
   */
  public static void injectMGson(PrescriptionPaySumModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      PrescriptionPaySumModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
