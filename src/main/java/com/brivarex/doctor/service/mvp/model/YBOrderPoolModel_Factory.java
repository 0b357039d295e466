/*
 * Builds YBOrderPoolModel objects from providers of the repository manager, Gson and Application.
 * The repository manager is passed to the constructor. YBOrderPoolModel_MembersInjector's static
 * setters then assign the field-injected Gson and Application. get() forwards the stored providers
 * to provideInstance, create() keeps them in a new factory, and newYBOrderPoolModel builds a model
 * from a bare repository manager.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YBOrderPoolModel_Factory implements Factory<YBOrderPoolModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public YBOrderPoolModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public YBOrderPoolModel get() {
    // Every call resolves all three providers and returns a distinct model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static YBOrderPoolModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    YBOrderPoolModel instance = new YBOrderPoolModel(repositoryManagerProvider.get());
    YBOrderPoolModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The model is returned only after both field injections, so callers of provideInstance never
    // receive it half set up.
    YBOrderPoolModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static YBOrderPoolModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new YBOrderPoolModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static YBOrderPoolModel newYBOrderPoolModel(IRepositoryManager repositoryManager) {
    // Here mGson and mApplication stay null until they are injected elsewhere.
    return new YBOrderPoolModel(repositoryManager);
  }
}
