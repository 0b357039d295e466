/*
 * Fills the Gson and Application fields of an existing PreConsultModel. injectMembers reads both
 * providers and writes their values through the static setters, which PreConsultModel_Factory also
 * calls right after constructing a model.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreConsultModel_MembersInjector implements MembersInjector<PreConsultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreConsultModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PreConsultModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PreConsultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PreConsultModel instance) {
    // Each injection takes fresh values from the providers, Gson before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PreConsultModel instance, Gson mGson) {
    // Direct assignment works because the field is package-private and this class is in the
    // model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PreConsultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
