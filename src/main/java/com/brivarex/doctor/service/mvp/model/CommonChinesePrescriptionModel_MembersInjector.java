/*
 * Injects a Gson and an Application into an existing CommonChinesePrescriptionModel. injectMembers
 * reads each of its two providers once per call and delegates to the static setters. The model's
 * factory also calls those setters directly after construction.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonChinesePrescriptionModel_MembersInjector
    implements MembersInjector<CommonChinesePrescriptionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommonChinesePrescriptionModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommonChinesePrescriptionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommonChinesePrescriptionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * The model clears both fields in onDestroy, so calling this after destroy would fill them again
   * with fresh provider values.
   */
  @Override
  public void injectMembers(CommonChinesePrescriptionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment with no checks; whatever the caller passes, including null, replaces the
   * current value.
   */
  public static void injectMGson(CommonChinesePrescriptionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommonChinesePrescriptionModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
