/*
 * Injects Gson and Application into an existing ConsultRpPreviewModel. injectMembers pulls one
 * value from each provider and passes it to the static setter of the same field, and
 * ConsultRpPreviewModel_Factory reuses those setters.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultRpPreviewModel_MembersInjector implements MembersInjector<ConsultRpPreviewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConsultRpPreviewModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ConsultRpPreviewModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConsultRpPreviewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls each provider anew, so a second injection overwrites both fields with whatever the
   * providers return then.
   */
  @Override
  public void injectMembers(ConsultRpPreviewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes straight into the package-visible field; no null check is made.
   */
  public static void injectMGson(ConsultRpPreviewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ConsultRpPreviewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
