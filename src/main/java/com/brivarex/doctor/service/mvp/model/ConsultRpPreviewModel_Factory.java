/*
 * Supplies ConsultRpPreviewModel instances to the injection graph. get() forwards its providers to
 * provideInstance, which constructs the model from the repository manager and then sets mGson and
 * mApplication through ConsultRpPreviewModel_MembersInjector, in that order.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultRpPreviewModel_Factory implements Factory<ConsultRpPreviewModel> {
  /**
   * Provides the constructor argument; its get() is called once for every model built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConsultRpPreviewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConsultRpPreviewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Creates a new model on every call. Field values are assigned only after the constructor
   * returns, so the constructor must not rely on them.
   */
  public static ConsultRpPreviewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ConsultRpPreviewModel instance = new ConsultRpPreviewModel(repositoryManagerProvider.get());
    ConsultRpPreviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConsultRpPreviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them; values are read lazily in get().
   */
  public static ConsultRpPreviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConsultRpPreviewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path that leaves mGson and mApplication for the caller to inject.
   */
  public static ConsultRpPreviewModel newConsultRpPreviewModel(IRepositoryManager repositoryManager) {
    return new ConsultRpPreviewModel(repositoryManager);
  }
}
