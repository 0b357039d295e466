/*
 * Fills in the Gson and Application fields of an AbandonOrderFeedbackModel that already exists.
 * injectMembers takes one value from each stored provider and passes it to the static setters.
 * AbandonOrderFeedbackModel_Factory also calls those setters directly, right after the
 * constructor.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbandonOrderFeedbackModel_MembersInjector
    implements MembersInjector<AbandonOrderFeedbackModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AbandonOrderFeedbackModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AbandonOrderFeedbackModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AbandonOrderFeedbackModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AbandonOrderFeedbackModel instance) {
    // The two setters are independent of each other, so the order of these calls does not change
    // the result. Calling this again overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly. This compiles only because the field is not private and this class
   * is in the model's package.
   */
  public static void injectMGson(AbandonOrderFeedbackModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AbandonOrderFeedbackModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
