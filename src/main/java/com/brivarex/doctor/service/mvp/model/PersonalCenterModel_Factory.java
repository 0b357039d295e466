/*
 * Builds PersonalCenterModel instances from three providers. get() reads a repository manager, a
 * Gson and an Application each time and hands them straight to the constructor, so every call
 * yields a new model with all dependencies set and no separate injection step. create() wraps
 * providers into a reusable factory, and newPersonalCenterModel builds from values the caller
 * already holds.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalCenterModel_Factory implements Factory<PersonalCenterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PersonalCenterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersonalCenterModel get() {
    // The factory keeps no instance, so any sharing has to come from scoping applied around it.
    return provideInstance(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static PersonalCenterModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Providers are read in the constructor's parameter order: repository manager, Gson, then
    // Application.
    return new PersonalCenterModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PersonalCenterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PersonalCenterModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static PersonalCenterModel newPersonalCenterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new PersonalCenterModel(repositoryManager, gson, application);
  }
}
