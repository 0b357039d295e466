/*
 * Fills the Gson and Application fields of a CompletedModel that already exists, taking the values
 * from two providers stored at construction. On every call, injectMembers asks each provider for
 * one value and passes it to the matching static setter. The setters can also be called directly
 * with ready values, which skips the providers.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompletedModel_MembersInjector implements MembersInjector<CompletedModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CompletedModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CompletedModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CompletedModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CompletedModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes straight to the package-visible field, so this injector has to stay in the model's
   * package.
   */
  public static void injectMGson(CompletedModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CompletedModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
