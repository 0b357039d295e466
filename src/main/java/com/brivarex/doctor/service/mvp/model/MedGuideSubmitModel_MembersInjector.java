/*
 * Sets the field-injected Gson and Application on an existing MedGuideSubmitModel. injectMembers
 * takes one value from each provider and delegates to the two static setters, which the factory
 * also uses directly. The setters reach package-visible fields, so this class must stay in the
 * model's package.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MedGuideSubmitModel_MembersInjector implements MembersInjector<MedGuideSubmitModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MedGuideSubmitModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MedGuideSubmitModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MedGuideSubmitModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MedGuideSubmitModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MedGuideSubmitModel instance, Gson mGson) {
    // This assigns the field directly and overwrites any earlier value, including the null left by
    // onDestroy.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MedGuideSubmitModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
