/*
 * Sets the two injectable fields of an RpEditModel that already exists. injectMembers reads each
 * provider once and hands the values to the static injectMGson and injectMApplication, which the
 * factory also calls directly right after construction.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RpEditModel_MembersInjector implements MembersInjector<RpEditModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RpEditModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<RpEditModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new RpEditModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(RpEditModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(RpEditModel instance, Gson mGson) {
    // Plain field assignment with no null check; it works because the field is package-private and
    // this class shares its package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(RpEditModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
