/*
 * Builds MyWorkbenchModel instances from three providers. get() reads a repository manager, a Gson
 * and an Application on every call and passes them straight to the constructor, so each call
 * returns a new model. create() wraps the providers into a reusable factory. provideInstance
 * builds from providers without a factory instance, and newMyWorkbenchModel builds from values the
 * caller already has.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyWorkbenchModel_Factory implements Factory<MyWorkbenchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyWorkbenchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyWorkbenchModel get() {
    // This factory keeps no instance, so scoping must come from whatever wraps it.
    return provideInstance(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyWorkbenchModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The providers are read in constructor-argument order: repository manager, then Gson, then
    // Application.
    return new MyWorkbenchModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static MyWorkbenchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyWorkbenchModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyWorkbenchModel newMyWorkbenchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new MyWorkbenchModel(repositoryManager, gson, application);
  }
}
