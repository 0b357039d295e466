/*
 * Fills the Gson and Application fields of an already constructed PrescriptionSumModel.
 * injectMembers uses the stored providers, and the static setters take values directly; the
 * factory calls the setters right after construction. No object is created here, so the injector
 * also serves instances built outside the factory.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrescriptionSumModel_MembersInjector
    implements MembersInjector<PrescriptionSumModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PrescriptionSumModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PrescriptionSumModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PrescriptionSumModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call pulls a new value from both providers and overwrites whatever the fields held
   * before.
   */
  @Override
  public void injectMembers(PrescriptionSumModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to a package-private field, with no null check.
   */
  public static void injectMGson(PrescriptionSumModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PrescriptionSumModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
