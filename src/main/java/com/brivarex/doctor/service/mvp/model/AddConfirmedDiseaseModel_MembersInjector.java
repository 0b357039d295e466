/*
 * Sets the Gson and Application fields on an existing AddConfirmedDiseaseModel. injectMembers
 * reads one value from each stored provider and hands it to the static setters. The factory calls
 * those setters directly after constructing the model.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddConfirmedDiseaseModel_MembersInjector
    implements MembersInjector<AddConfirmedDiseaseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddConfirmedDiseaseModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddConfirmedDiseaseModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddConfirmedDiseaseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddConfirmedDiseaseModel instance) {
    // A fresh value is read from each provider on every call, so repeating the injection
    // overwrites the earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly. This works only because the field is not private and the injector
   * is in the same package.
   */
  public static void injectMGson(AddConfirmedDiseaseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddConfirmedDiseaseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
