/*
 * Builds MyMessagesModel objects for the dependency graph. All dependencies go through the
 * constructor, so provideInstance pulls one value from each of the three providers and passes them
 * in directly, with no members injector involved. get forwards to provideInstance, so every call
 * produces a new model. Any reuse depends on a scope outside this class. create builds the factory
 * from providers, and newMyMessagesModel skips providers entirely.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMessagesModel_Factory implements Factory<MyMessagesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyMessagesModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyMessagesModel get() {
    // Each get resolves all three providers again for the new instance.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyMessagesModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Arguments are resolved in order: repository manager, Gson, then Application.
    return new MyMessagesModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static MyMessagesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyMessagesModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Uses the given objects as they are, with no provider lookup.
   */
  public static MyMessagesModel newMyMessagesModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new MyMessagesModel(repositoryManager, gson, application);
  }
}
