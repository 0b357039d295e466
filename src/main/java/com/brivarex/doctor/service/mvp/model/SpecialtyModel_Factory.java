/*
 * Creates SpecialtyModel objects from providers of the repository manager, Gson and Application.
 * SpecialtyModel takes all three in its constructor, so provideInstance builds it in one call and
 * no members injector is involved. get() delegates to provideInstance, create() wraps the
 * providers, and newSpecialtyModel builds from values that are already resolved.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialtyModel_Factory implements Factory<SpecialtyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SpecialtyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SpecialtyModel get() {
    // Resolves every provider on each call, so each get() returns a new SpecialtyModel.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SpecialtyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Provider values are resolved in argument order: repository manager, then Gson, then
    // Application.
    return new SpecialtyModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SpecialtyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SpecialtyModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static SpecialtyModel newSpecialtyModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    // Unlike the new methods of the field-injected models, this one returns a fully set up model,
    // because nothing is injected afterwards.
    return new SpecialtyModel(repositoryManager, gson, application);
  }
}
