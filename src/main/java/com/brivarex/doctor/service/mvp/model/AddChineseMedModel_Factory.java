/*
 * Creates AddChineseMedModel instances for the Dagger graph. get() passes the three stored
 * providers to provideInstance, which constructs the model with the repository manager and then
 * sets its Gson and Application fields through AddChineseMedModel_MembersInjector. Each get()
 * returns a new model object, and whether the injected dependencies are shared depends on the
 * providers' own scoping.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddChineseMedModel_Factory implements Factory<AddChineseMedModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddChineseMedModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddChineseMedModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AddChineseMedModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // A fresh model is created on each call, and its injected fields are unset until the two
    // injector calls below complete.
    AddChineseMedModel instance = new AddChineseMedModel(repositoryManagerProvider.get());
    AddChineseMedModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddChineseMedModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only holds on to the providers, resolving none of them.
   */
  public static AddChineseMedModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddChineseMedModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path: mGson and mApplication are not assigned here.
   */
  public static AddChineseMedModel newAddChineseMedModel(IRepositoryManager repositoryManager) {
    return new AddChineseMedModel(repositoryManager);
  }
}
