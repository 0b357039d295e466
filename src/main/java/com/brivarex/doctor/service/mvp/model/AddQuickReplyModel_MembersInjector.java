/*
 * Assigns the Gson and Application fields of an AddQuickReplyModel that already exists.
 * injectMembers takes one value from each stored provider and passes it to the static setters.
 * AddQuickReplyModel_Factory calls those setters directly right after the constructor.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddQuickReplyModel_MembersInjector implements MembersInjector<AddQuickReplyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddQuickReplyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddQuickReplyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddQuickReplyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddQuickReplyModel instance) {
    // Each call reads fresh values from both providers, so injecting the same model twice
    // overwrites the first values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly; this compiles because the field is not private and the injector
   * shares the model's package.
   */
  public static void injectMGson(AddQuickReplyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddQuickReplyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
