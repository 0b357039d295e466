/*
 * Builds SettingModel instances for Dagger with a single constructor call, since that model takes
 * all three dependencies as constructor arguments and needs no members injector. Every get call
 * draws fresh values from the three providers. create stores the providers once, and
 * newSettingModel builds a model directly from ready values.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingModel_Factory implements Factory<SettingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingModel get() {
    // Providers are read on each call, so sharing depends on their scoping, not on this factory.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SettingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Providers are read in constructor argument order: repository manager, Gson, Application.
    // Because all three arrive together, the model is complete as soon as it returns.
    return new SettingModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SettingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Unlike the field-injected models, this direct path still produces a fully set-up instance
   * because every dependency is a constructor parameter.
   */
  public static SettingModel newSettingModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new SettingModel(repositoryManager, gson, application);
  }
}
