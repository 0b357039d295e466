/*
 * Sets the field-injected Gson and Application on an InviteDownloadModel that already exists.
 * injectMembers takes one value from each provider and hands it to the two static setters, which
 * the factory also calls directly. The setters write package-visible fields, so this class has to
 * sit in the model's package.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteDownloadModel_MembersInjector implements MembersInjector<InviteDownloadModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InviteDownloadModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InviteDownloadModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InviteDownloadModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InviteDownloadModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(InviteDownloadModel instance, Gson mGson) {
    // This replaces any value already in the field, including the null that onDestroy leaves
    // behind.
    instance.mGson = mGson;
  }

  public static void injectMApplication(InviteDownloadModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
