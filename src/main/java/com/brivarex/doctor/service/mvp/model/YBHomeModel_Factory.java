/*
 * Builds YBHomeModel objects from providers of the repository manager, Gson and Application. The
 * constructor receives only the repository manager. YBHomeModel_MembersInjector's static setters
 * then assign Gson and Application to the new object, so construction has to come first. create()
 * bundles the providers into a factory, while newYBHomeModel constructs from a ready repository
 * manager and leaves the fields unset.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YBHomeModel_Factory implements Factory<YBHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public YBHomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public YBHomeModel get() {
    // Resolves the three providers on each call and returns a new model every time.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static YBHomeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    YBHomeModel instance = new YBHomeModel(repositoryManagerProvider.get());
    YBHomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // Application is injected last; the model is returned only after both fields are set.
    YBHomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static YBHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new YBHomeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static YBHomeModel newYBHomeModel(IRepositoryManager repositoryManager) {
    // Callers of this method must set mGson and mApplication themselves.
    return new YBHomeModel(repositoryManager);
  }
}
