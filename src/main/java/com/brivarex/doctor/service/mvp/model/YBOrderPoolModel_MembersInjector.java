/*
 * Assigns a YBOrderPoolModel's mGson and mApplication fields from two Dagger providers.
 * injectMembers takes one value from each provider per call, Gson first, and hands each to a
 * static setter. Those setters can also be called directly to set one field without providers. The
 * target fields must be reachable from this package, because the setters write them directly.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YBOrderPoolModel_MembersInjector implements MembersInjector<YBOrderPoolModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public YBOrderPoolModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<YBOrderPoolModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new YBOrderPoolModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(YBOrderPoolModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(YBOrderPoolModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(YBOrderPoolModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
