/*
 * Writes the Gson and Application fields into an existing ConsultDtlRpModel. On each call,
 * injectMembers draws one value from each stored provider and routes it through the static
 * setters. The model's factory also calls those setters directly right after construction, so both
 * paths set the fields the same way.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultDtlRpModel_MembersInjector implements MembersInjector<ConsultDtlRpModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConsultDtlRpModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConsultDtlRpModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ConsultDtlRpModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConsultDtlRpModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so this class must stay in the model's package.
   */
  public static void injectMGson(ConsultDtlRpModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ConsultDtlRpModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
