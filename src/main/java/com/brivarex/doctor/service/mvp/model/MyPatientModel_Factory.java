/*
 * Builds MyPatientModel objects for the dependency graph. get calls provideInstance, which
 * constructs the model with the repository manager and then fills mGson and mApplication through
 * MyPatientModel_MembersInjector. Construction must come first, because the field writes need an
 * existing object. Each get draws new values from every provider. newMyPatientModel performs the
 * construction only, so its result has no injected fields set.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPatientModel_Factory implements Factory<MyPatientModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyPatientModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyPatientModel get() {
    // All object creation goes through the static provideInstance, so get and direct static
    // callers build instances the same way.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyPatientModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Both injected fields are still null at this point.
    MyPatientModel instance = new MyPatientModel(repositoryManagerProvider.get());
    // Each provider is read exactly once per instance.
    MyPatientModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyPatientModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyPatientModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyPatientModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication remain null.
   */
  public static MyPatientModel newMyPatientModel(IRepositoryManager repositoryManager) {
    return new MyPatientModel(repositoryManager);
  }
}
