/*
 * Builds RpPreviewModel instances for dependency injection. It keeps providers for the repository
 * manager, Gson and Application, constructs the object with the first, then sets the other two
 * through RpPreviewModel_MembersInjector. get goes through provideInstance, while create only
 * stores the providers.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RpPreviewModel_Factory implements Factory<RpPreviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RpPreviewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RpPreviewModel get() {
    // Every call reads the providers again and returns a new RpPreviewModel.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RpPreviewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and field injection follows, so code run by the constructor
    // cannot yet see the injected Gson or Application.
    RpPreviewModel instance = new RpPreviewModel(repositoryManagerProvider.get());
    RpPreviewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RpPreviewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RpPreviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RpPreviewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RpPreviewModel newRpPreviewModel(IRepositoryManager repositoryManager) {
    // Skips field injection; only the repository manager is supplied.
    return new RpPreviewModel(repositoryManager);
  }
}
