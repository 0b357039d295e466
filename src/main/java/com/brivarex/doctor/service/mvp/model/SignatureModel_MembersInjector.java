/*
 * Sets the Gson and Application fields on an already constructed SignatureModel. injectMembers
 * fetches from both providers and calls the two static setters. The factory calls those same
 * setters with values it has fetched itself.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureModel_MembersInjector implements MembersInjector<SignatureModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignatureModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SignatureModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SignatureModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SignatureModel instance) {
    // Gson is set before Application, which matches the order the factory uses.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SignatureModel instance, Gson mGson) {
    // A direct field write, which works only because this class is in the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(SignatureModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
