/*
 * Sets QuickLoginModel's package-visible mGson and mApplication fields, either from the stored
 * providers through injectMembers or from given values through the static setters that the factory
 * calls. It sits in the same package so it can assign those non-private fields directly.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLoginModel_MembersInjector implements MembersInjector<QuickLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QuickLoginModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<QuickLoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new QuickLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(QuickLoginModel instance) {
    // Each call takes fresh values from both providers; neither assignment depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain assignment with no null check, so passing null clears the field.
   */
  public static void injectMGson(QuickLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(QuickLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
