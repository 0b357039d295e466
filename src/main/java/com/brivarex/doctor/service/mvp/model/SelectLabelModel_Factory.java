/*
 * Builds SelectLabelModel instances for Dagger and fetches each dependency from its Provider on
 * every get call. Construction takes two steps: the repository manager goes through the
 * constructor, then the members injector sets Gson and Application on the fields. create wraps the
 * three providers once. newSelectLabelModel builds an instance from the constructor argument
 * alone.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLabelModel_Factory implements Factory<SelectLabelModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectLabelModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectLabelModel get() {
    // Each call asks the providers again, so whether instances are shared depends on how those
    // providers are scoped, not on this factory.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectLabelModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection can only happen after construction because the fields exist only on a built
    // instance. A model returned by newSelectLabelModel skips the next two steps, so its Gson and
    // Application stay null.
    SelectLabelModel instance = new SelectLabelModel(repositoryManagerProvider.get());
    SelectLabelModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectLabelModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectLabelModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectLabelModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor dependency is needed here. Callers that need the two fields must inject
   * them separately.
   */
  public static SelectLabelModel newSelectLabelModel(IRepositoryManager repositoryManager) {
    return new SelectLabelModel(repositoryManager);
  }
}
