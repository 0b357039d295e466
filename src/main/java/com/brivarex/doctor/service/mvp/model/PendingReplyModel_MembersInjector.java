/*
 * Fills the Gson and Application fields of an existing PendingReplyModel. injectMembers reads both
 * providers and writes the values through the static setters, which PendingReplyModel_Factory also
 * uses after constructing a model.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingReplyModel_MembersInjector implements MembersInjector<PendingReplyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PendingReplyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PendingReplyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PendingReplyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PendingReplyModel instance) {
    // Provider values are fetched fresh on each injection, in the order Gson then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PendingReplyModel instance, Gson mGson) {
    // Plain field assignment is possible because the field is package-private and this class is in
    // the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PendingReplyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
