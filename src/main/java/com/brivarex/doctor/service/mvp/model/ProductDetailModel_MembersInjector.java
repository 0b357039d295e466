/*
 * Sets Gson and Application on an existing ProductDetailModel, either from stored providers
 * through injectMembers or from explicit values through the static setters. The factory uses the
 * setters directly after construction, so this class and the factory together complete the model's
 * injection. It never creates the model itself.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailModel_MembersInjector implements MembersInjector<ProductDetailModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ProductDetailModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ProductDetailModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ProductDetailModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Resolves both providers on every call and overwrites any earlier values.
   */
  @Override
  public void injectMembers(ProductDetailModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Package-private field write with no null check.
   */
  public static void injectMGson(ProductDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ProductDetailModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
