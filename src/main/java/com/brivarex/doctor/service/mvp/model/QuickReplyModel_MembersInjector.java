/*
 * Assigns QuickReplyModel's mGson and mApplication fields, either from the stored providers
 * through injectMembers or from explicit values through the static setters. Being in the same
 * package lets it write those non-private fields.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickReplyModel_MembersInjector implements MembersInjector<QuickReplyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QuickReplyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<QuickReplyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new QuickReplyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(QuickReplyModel instance) {
    // Pulls a fresh value from each provider on every call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites whatever the field held, including with null.
   */
  public static void injectMGson(QuickReplyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(QuickReplyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
