/*
 * Builds ChronicPatientsModel instances for the dependency graph. get() passes the three stored
 * providers to provideInstance, which calls the constructor with a repository manager. It then
 * assigns Gson and Application, in that order, through ChronicPatientsModel_MembersInjector. Every
 * get() call produces a new model.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChronicPatientsModel_Factory implements Factory<ChronicPatientsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChronicPatientsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChronicPatientsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChronicPatientsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Each provider is read exactly once per build: the repository manager here, the other two in
    // the setter calls below.
    ChronicPatientsModel instance = new ChronicPatientsModel(repositoryManagerProvider.get());
    ChronicPatientsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChronicPatientsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChronicPatientsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChronicPatientsModel_Factory(repositoryManagerProvider, mGsonProvider,
        mApplicationProvider);
  }

  /**
   * Constructor-only creation for callers that inject the fields some other way; the model's Gson
   * and Application remain unset here.
   */
  public static ChronicPatientsModel newChronicPatientsModel(
      IRepositoryManager repositoryManager) {
    return new ChronicPatientsModel(repositoryManager);
  }
}
