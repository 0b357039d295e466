/*
 * Creates AddWestMedModel instances for the Dagger graph. get() passes the stored providers to
 * provideInstance, which constructs the model with the repository manager and then sets the Gson
 * and Application fields through AddWestMedModel_MembersInjector. Every get() returns a new model
 * object, with any sharing of the injected values decided by the providers' scoping.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddWestMedModel_Factory implements Factory<AddWestMedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddWestMedModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddWestMedModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AddWestMedModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // A new model is built per call, and its injected fields stay unset until the two injector
    // calls that follow finish.
    AddWestMedModel instance = new AddWestMedModel(repositoryManagerProvider.get());
    AddWestMedModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddWestMedModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static factory creation that only stores the providers, resolving nothing yet.
   */
  public static AddWestMedModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddWestMedModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: mGson and mApplication are left for the caller to inject.
   */
  public static AddWestMedModel newAddWestMedModel(IRepositoryManager repositoryManager) {
    return new AddWestMedModel(repositoryManager);
  }
}
