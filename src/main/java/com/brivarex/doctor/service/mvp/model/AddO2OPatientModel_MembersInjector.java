/*
 * Completes an AddO2OPatientModel after construction by assigning its Gson and Application fields.
 * Providers are stored at creation and read on each injectMembers call. The static setters are
 * also used by AddO2OPatientModel_Factory with values it has already resolved.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddO2OPatientModel_MembersInjector implements MembersInjector<AddO2OPatientModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddO2OPatientModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddO2OPatientModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddO2OPatientModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddO2OPatientModel instance) {
    // Both providers are queried each time, so repeated injection replaces the earlier field
    // values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment that relies on the injector sharing the model's package.
   */
  public static void injectMGson(AddO2OPatientModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddO2OPatientModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
