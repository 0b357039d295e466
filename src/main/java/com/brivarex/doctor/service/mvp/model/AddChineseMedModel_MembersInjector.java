/*
 * Completes an AddChineseMedModel after construction by assigning its Gson and Application fields.
 * The providers are stored at creation and read on each injectMembers call.
 * AddChineseMedModel_Factory uses the static injectMGson and injectMApplication setters directly,
 * without going through a provider.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddChineseMedModel_MembersInjector implements MembersInjector<AddChineseMedModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddChineseMedModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddChineseMedModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddChineseMedModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddChineseMedModel instance) {
    // Both providers are read on every call, so injecting the same model twice replaces the
    // earlier field values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddChineseMedModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Direct field write; this depends on the injector sharing the model's package.
   */
  public static void injectMApplication(AddChineseMedModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
