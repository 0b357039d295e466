/*
 * Sets the Gson and Application fields of an AddWestMedModel that has already been constructed,
 * taking the values from Dagger providers. The constructor and create store the two providers.
 * injectMembers pulls one value from each and hands it to the static setters, which a factory can
 * also call directly with values it already has.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddWestMedModel_MembersInjector implements MembersInjector<AddWestMedModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddWestMedModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddWestMedModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddWestMedModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call invokes get() on both providers again, so the two fields are overwritten on every
   * injection of the same instance.
   */
  @Override
  public void injectMembers(AddWestMedModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AddWestMedModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddWestMedModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
