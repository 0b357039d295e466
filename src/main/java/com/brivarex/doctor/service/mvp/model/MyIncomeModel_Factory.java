/*
 * Builds MyIncomeModel objects for the dependency graph. Because the model takes everything
 * through its constructor, provideInstance reads one value from each of the three providers and
 * passes them straight in, and no members-injection step follows. get simply forwards to
 * provideInstance, so each call yields a new model unless an outer scope caches it. create wraps
 * the providers in a factory, and newMyIncomeModel builds directly from ready values.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyIncomeModel_Factory implements Factory<MyIncomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyIncomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyIncomeModel get() {
    // Each call reads all three providers again, so fresh provider values reach every new
    // instance.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyIncomeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The three values are obtained in argument order: repository manager, then Gson, then
    // Application.
    return new MyIncomeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static MyIncomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyIncomeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds directly from the given objects without going through any provider.
   */
  public static MyIncomeModel newMyIncomeModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new MyIncomeModel(repositoryManager, gson, application);
  }
}
