/*
 * Sets the Gson and Application fields on an already built ServerTypeModel. injectMembers fetches
 * from both providers and calls the static setters, which the factory also uses directly after it
 * constructs a model.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerTypeModel_MembersInjector implements MembersInjector<ServerTypeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServerTypeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ServerTypeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ServerTypeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ServerTypeModel instance) {
    // Each call reads the providers again, so injecting twice may store different instances if the
    // providers are unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ServerTypeModel instance, Gson mGson) {
    // Assigns the package-private field directly, so this class has to share the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(ServerTypeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
