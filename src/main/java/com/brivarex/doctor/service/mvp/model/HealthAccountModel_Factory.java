/*
 * Produces HealthAccountModel objects. Each one is constructed with an IRepositoryManager, and
 * then its mGson and mApplication fields are filled through HealthAccountModel_MembersInjector.
 * get hands the providers kept in the constructor to provideInstance, so every call yields a
 * separate model. create builds the factory, and newHealthAccountModel is a plain constructor
 * shortcut.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HealthAccountModel_Factory implements Factory<HealthAccountModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HealthAccountModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HealthAccountModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HealthAccountModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction runs before injection because the static setters write into this object. All
    // three providers are asked again on each call, in the order manager, Gson, Application.
    HealthAccountModel instance = new HealthAccountModel(repositoryManagerProvider.get());
    HealthAccountModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HealthAccountModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HealthAccountModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HealthAccountModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Calls neither injector setter, so only the repository manager is set when this returns.
  public static HealthAccountModel newHealthAccountModel(IRepositoryManager repositoryManager) {
    return new HealthAccountModel(repositoryManager);
  }
}
