/*
 * Builds MyQRcodeModel objects for the dependency graph. The model takes all its dependencies
 * through the constructor, so provideInstance reads one value from each of the three providers and
 * passes them in, with no field injection afterwards. get forwards to provideInstance, so every
 * call creates a new instance unless a scope outside this class reuses one. create wraps the
 * providers in a factory, and newMyQRcodeModel builds directly from values that are already
 * resolved.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyQRcodeModel_Factory implements Factory<MyQRcodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyQRcodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyQRcodeModel get() {
    // Each call resolves the three providers again for the new model.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyQRcodeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Providers are read in argument order: repository manager, Gson, Application.
    return new MyQRcodeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static MyQRcodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyQRcodeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Bypasses the providers and uses the given objects as they are.
   */
  public static MyQRcodeModel newMyQRcodeModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new MyQRcodeModel(repositoryManager, gson, application);
  }
}
