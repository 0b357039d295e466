/*
 * Produces ChronicPatientSearchModel objects on request. The factory holds providers for the
 * repository manager, Gson and Application, and get() hands all three to provideInstance. That
 * method constructs the model from the repository manager and then sets the two fields via
 * ChronicPatientSearchModel_MembersInjector. No instance is kept, so reuse across calls depends on
 * how the surrounding component wraps this factory.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChronicPatientSearchModel_Factory
    implements Factory<ChronicPatientSearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChronicPatientSearchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChronicPatientSearchModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChronicPatientSearchModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction precedes field injection, so the two fields are not yet available inside the
    // model's constructor.
    ChronicPatientSearchModel instance =
        new ChronicPatientSearchModel(repositoryManagerProvider.get());
    ChronicPatientSearchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChronicPatientSearchModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is read until get() runs.
   */
  public static ChronicPatientSearchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChronicPatientSearchModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, returning a model whose Gson and Application are still unset.
   */
  public static ChronicPatientSearchModel newChronicPatientSearchModel(
      IRepositoryManager repositoryManager) {
    return new ChronicPatientSearchModel(repositoryManager);
  }
}
