/*
 * Sets the Gson and Application fields of a ConsultHistoryModel that already exists. On every
 * call, injectMembers takes one value from each stored provider and passes it to the static
 * setters. ConsultHistoryModel_Factory also calls those setters directly, so factory-built and
 * injector-filled models end up with the fields set the same way.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultHistoryModel_MembersInjector implements MembersInjector<ConsultHistoryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConsultHistoryModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConsultHistoryModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ConsultHistoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ConsultHistoryModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which needs package access to the model.
   */
  public static void injectMGson(ConsultHistoryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ConsultHistoryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
