/*
 * Creates ChronicPatientListModel objects for the injection graph from three stored providers.
 * get() forwards to provideInstance, which builds the model from a repository manager and then
 * fills its Gson and Application fields through ChronicPatientListModel_MembersInjector's static
 * setters. Nothing is cached here, so every get() call constructs a fresh model and asks every
 * provider again.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChronicPatientListModel_Factory
    implements Factory<ChronicPatientListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChronicPatientListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChronicPatientListModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChronicPatientListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager is the only constructor argument. Gson and Application can only be
    // set once the object exists, so they are unset during construction.
    ChronicPatientListModel instance =
        new ChronicPatientListModel(repositoryManagerProvider.get());
    ChronicPatientListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChronicPatientListModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static ChronicPatientListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChronicPatientListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves both injected fields unset, so a caller using this path must set Gson and Application
   * itself before relying on them.
   */
  public static ChronicPatientListModel newChronicPatientListModel(
      IRepositoryManager repositoryManager) {
    return new ChronicPatientListModel(repositoryManager);
  }
}
