/*
 * Creates IdAuthenticateModel instances from three providers: the repository manager, Gson and
 * Application. get() and provideInstance() resolve each provider and call the constructor.
 * create() bundles the providers for later use, and newIdAuthenticateModel builds a model directly
 * from ready values.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdAuthenticateModel_Factory implements Factory<IdAuthenticateModel> {
  /**
   * Providers are stored instead of values, so each dependency is resolved only when get() runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public IdAuthenticateModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IdAuthenticateModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static IdAuthenticateModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // This factory caches nothing, so each call resolves all three providers again and constructs
    // a new model.
    return new IdAuthenticateModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static IdAuthenticateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new IdAuthenticateModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller must supply every dependency that injection
   * would otherwise resolve.
   */
  public static IdAuthenticateModel newIdAuthenticateModel(
      IRepositoryManager iRepositoryManager, Gson gson, Application application) {
    return new IdAuthenticateModel(iRepositoryManager, gson, application);
  }
}
