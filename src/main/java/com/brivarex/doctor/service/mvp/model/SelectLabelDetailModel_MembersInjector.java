/*
 * Fills mGson and mApplication on an existing SelectLabelDetailModel. injectMembers pulls one
 * value from each provider and passes it to the static setters, which the factory also calls right
 * after it constructs the model.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLabelDetailModel_MembersInjector
    implements MembersInjector<SelectLabelDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectLabelDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SelectLabelDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SelectLabelDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SelectLabelDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SelectLabelDetailModel instance, Gson mGson) {
    // Assigns the package-private field directly, taking whatever the provider returned without
    // checks.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SelectLabelDetailModel instance, Application mApplication) {
    // Same direct assignment for the Application reference, which onDestroy later clears.
    instance.mApplication = mApplication;
  }
}
