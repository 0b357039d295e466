/*
 * Fills the two injectable fields of a ChineseMedRpEditActivityModel, its Gson and its
 * Application, from providers stored at construction. injectMembers asks each provider once per
 * call and passes the results to the static setters. Other code can also call those setters
 * directly when it already has the values in hand.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChineseMedRpEditActivityModel_MembersInjector
        implements MembersInjector<ChineseMedRpEditActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChineseMedRpEditActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChineseMedRpEditActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChineseMedRpEditActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ChineseMedRpEditActivityModel instance) {
    // Gson is assigned before Application. The two setters are independent, so the order does not
    // change the outcome.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChineseMedRpEditActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChineseMedRpEditActivityModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
