/*
 * Creates PromptAuthenticationModel entirely through its constructor, passing the repository
 * manager, Gson and Application in one call with no field injection afterwards. get forwards to
 * provideInstance, which resolves all three providers each time, so a new model is built per call
 * and shares dependencies only if the providers are scoped. create wraps providers, and
 * newPromptAuthenticationModel builds a model from values the caller supplies.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromptAuthenticationModel_Factory implements Factory<PromptAuthenticationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Saves the providers for later; none is resolved here.
   */
  public PromptAuthenticationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PromptAuthenticationModel get() {
    return provideInstance(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static PromptAuthenticationModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The provider values must follow the constructor's parameter order: repository manager, Gson,
    // then Application.
    return new PromptAuthenticationModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static PromptAuthenticationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PromptAuthenticationModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor injection sets every field, so the model this returns is complete, unlike the
   * no-injection helpers in the field-injected factories.
   */
  public static PromptAuthenticationModel newPromptAuthenticationModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new PromptAuthenticationModel(repositoryManager, gson, application);
  }
}
