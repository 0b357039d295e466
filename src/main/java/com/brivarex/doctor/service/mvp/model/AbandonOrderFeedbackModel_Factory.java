/*
 * Builds AbandonOrderFeedbackModel objects in two stages: the constructor takes the repository
 * manager, then AbandonOrderFeedbackModel_MembersInjector's static setters fill in the Gson and
 * Application fields. The three providers are stored when the factory is created and are resolved
 * again on every get(). Whether the injected objects are shared therefore depends on how each
 * provider is scoped.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbandonOrderFeedbackModel_Factory implements Factory<AbandonOrderFeedbackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AbandonOrderFeedbackModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AbandonOrderFeedbackModel get() {
    // Each call resolves every provider once and returns a new model built by provideInstance.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AbandonOrderFeedbackModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model must be constructed before its fields can be injected, so mGson and mApplication
    // stay unset until the next two calls finish.
    AbandonOrderFeedbackModel instance =
        new AbandonOrderFeedbackModel(repositoryManagerProvider.get());
    AbandonOrderFeedbackModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AbandonOrderFeedbackModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only captures the providers; nothing is resolved until get() runs.
   */
  public static AbandonOrderFeedbackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AbandonOrderFeedbackModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from the repository manager only, leaving the Gson and Application fields for
   * the caller to inject.
   */
  public static AbandonOrderFeedbackModel newAbandonOrderFeedbackModel(
      IRepositoryManager repositoryManager) {
    return new AbandonOrderFeedbackModel(repositoryManager);
  }
}
