/*
 * Fills the two field-injected dependencies of an existing OrderPoolModel. injectMembers reads
 * Gson and Application from its providers and writes them through static setters, which
 * OrderPoolModel_Factory also calls directly.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPoolModel_MembersInjector implements MembersInjector<OrderPoolModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderPoolModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OrderPoolModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OrderPoolModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OrderPoolModel instance) {
    // Each injection fetches fresh values from the providers, Gson first and then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(OrderPoolModel instance, Gson mGson) {
    // Direct assignment works because the field is package-private and this class is in the
    // model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(OrderPoolModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
