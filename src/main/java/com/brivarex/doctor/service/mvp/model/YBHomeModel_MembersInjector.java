/*
 * Assigns Gson and Application to a YBHomeModel that is already constructed. injectMembers pulls
 * one value from each provider and routes it through the static injectMGson and
 * injectMApplication. YBHomeModel_Factory calls those same setters after construction.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YBHomeModel_MembersInjector implements MembersInjector<YBHomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public YBHomeModel_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<YBHomeModel> create(
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new YBHomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(YBHomeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(YBHomeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(YBHomeModel instance, Application mApplication) {
    // Writes the field directly, so YBHomeModel must keep mApplication accessible inside this
    // package.
    instance.mApplication = mApplication;
  }
}
