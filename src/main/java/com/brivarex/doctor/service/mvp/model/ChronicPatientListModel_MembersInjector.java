/*
 * Assigns the Gson and Application fields of an already built ChronicPatientListModel. Providers
 * are captured once at construction. injectMembers reads each of them on every call and writes the
 * values through the static setters, which the matching factory also uses directly.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChronicPatientListModel_MembersInjector
    implements MembersInjector<ChronicPatientListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChronicPatientListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChronicPatientListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChronicPatientListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this again on the same instance replaces both fields with whatever the providers
   * return at that moment.
   */
  @Override
  public void injectMembers(ChronicPatientListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChronicPatientListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChronicPatientListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
