/*
 * Builds QnAPriceModel by passing the repository manager, Gson and Application straight to its
 * constructor, so no field-injection step follows. get delegates to provideInstance, which
 * resolves all three providers on every call and returns a new model each time. create wraps
 * providers, and newQnAPriceModel builds a model from values the caller supplies.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QnAPriceModel_Factory implements Factory<QnAPriceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the providers without resolving them until get runs.
   */
  public QnAPriceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QnAPriceModel get() {
    return provideInstance(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static QnAPriceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Arguments follow the constructor's parameter order: repository manager, Gson, then
    // Application.
    return new QnAPriceModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static QnAPriceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new QnAPriceModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Returns a fully initialized model because every dependency is a constructor argument.
   */
  public static QnAPriceModel newQnAPriceModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new QnAPriceModel(repositoryManager, gson, application);
  }
}
