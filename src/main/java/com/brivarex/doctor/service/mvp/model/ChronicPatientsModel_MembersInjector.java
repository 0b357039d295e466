/*
 * Completes a ChronicPatientsModel after construction by setting its Gson and Application fields.
 * injectMembers resolves both providers on each call and passes the results to the static setters.
 * ChronicPatientsModel_Factory also calls those setters straight after building a model.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChronicPatientsModel_MembersInjector
    implements MembersInjector<ChronicPatientsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChronicPatientsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChronicPatientsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ChronicPatientsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is assigned before Application. Neither setter depends on the other, so the order has no
   * effect on the result.
   */
  @Override
  public void injectMembers(ChronicPatientsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ChronicPatientsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ChronicPatientsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
