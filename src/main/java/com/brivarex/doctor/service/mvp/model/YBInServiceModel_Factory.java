/*
 * Produces YBInServiceModel instances from providers of the repository manager, Gson and
 * Application. provideInstance constructs the model with the repository manager. It then uses
 * YBInServiceModel_MembersInjector's static setters to assign Gson and Application, since those
 * are field injected. get() forwards the stored providers to provideInstance, create() keeps them
 * in a new factory, and newYBInServiceModel builds a model without the two fields.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YBInServiceModel_Factory implements Factory<YBInServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public YBInServiceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public YBInServiceModel get() {
    // Each get() returns a separate model with newly resolved dependencies.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static YBInServiceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    YBInServiceModel instance = new YBInServiceModel(repositoryManagerProvider.get());
    // Field setters need an existing object, so injection follows construction.
    YBInServiceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    YBInServiceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static YBInServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new YBInServiceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static YBInServiceModel newYBInServiceModel(IRepositoryManager repositoryManager) {
    // The result has null mGson and mApplication until they are injected.
    return new YBInServiceModel(repositoryManager);
  }
}
