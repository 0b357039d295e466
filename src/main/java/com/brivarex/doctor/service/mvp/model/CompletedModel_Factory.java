/*
 * Creates CompletedModel instances. get() forwards the three stored providers to provideInstance,
 * which constructs the model from a repository manager and then sets its Gson and Application
 * fields via CompletedModel_MembersInjector. Each call builds a new model, leaving any reuse to
 * whatever scoping wraps this factory.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompletedModel_Factory implements Factory<CompletedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CompletedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CompletedModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CompletedModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields are injected only after construction, so CompletedModel's constructor cannot use Gson
    // or Application.
    CompletedModel instance = new CompletedModel(repositoryManagerProvider.get());
    CompletedModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CompletedModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without reading them; nothing is resolved until get() is called.
   */
  public static CompletedModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CompletedModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model built from the repository manager alone; the two injected fields stay unset.
   */
  public static CompletedModel newCompletedModel(IRepositoryManager repositoryManager) {
    return new CompletedModel(repositoryManager);
  }
}
