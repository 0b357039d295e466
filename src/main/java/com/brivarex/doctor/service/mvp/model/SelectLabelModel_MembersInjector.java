/*
 * Sets the Gson and Application fields on a SelectLabelModel that is already built. injectMembers
 * takes a fresh value from each provider and passes it to the static setters. The factory also
 * calls those setters directly with values it has already fetched.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLabelModel_MembersInjector implements MembersInjector<SelectLabelModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectLabelModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectLabelModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SelectLabelModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SelectLabelModel instance) {
    // The order matches the factory's: Gson first, then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SelectLabelModel instance, Gson mGson) {
    // Writes the package-private field directly, so this class has to stay in the same package as
    // the model.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SelectLabelModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
