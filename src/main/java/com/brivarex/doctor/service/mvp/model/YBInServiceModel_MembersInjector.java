/*
 * Sets mGson and mApplication on a YBInServiceModel that already exists. injectMembers resolves
 * each provider once and passes the values to the static setters. YBInServiceModel_Factory also
 * calls those setters directly after building the model.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YBInServiceModel_MembersInjector implements MembersInjector<YBInServiceModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public YBInServiceModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<YBInServiceModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new YBInServiceModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(YBInServiceModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(YBInServiceModel instance, Gson mGson) {
    // This is a plain field write, so mGson must not become private or this class cannot reach it.
    instance.mGson = mGson;
  }

  public static void injectMApplication(YBInServiceModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
