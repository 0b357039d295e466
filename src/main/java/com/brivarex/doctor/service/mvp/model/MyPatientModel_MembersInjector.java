/*
 * Writes MyPatientModel's field-injected members. injectMembers takes one value from each provider
 * and assigns it on an instance that already exists. The static setters let MyPatientModel_Factory
 * perform the same writes without an injector object. The fields are package-private, so this
 * class has to share MyPatientModel's package.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPatientModel_MembersInjector implements MembersInjector<MyPatientModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyPatientModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyPatientModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MyPatientModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyPatientModel instance) {
    // The two writes do not depend on each other, so their order does not matter.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MyPatientModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyPatientModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
