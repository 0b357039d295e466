/*
 * Builds PrescriptionPaySumModel for Dagger in two steps: constructor injection with the
 * repository manager, then field injection of Gson and Application through the members injector's
 * static setters. get delegates to provideInstance, which pulls a value from each of the three
 * providers on every call; whether those values are shared depends on how the providers are
 * scoped. create wraps providers in a factory, and newPrescriptionPaySumModel constructs a model
 * with no field injection.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionPaySumModel_Factory implements Factory<PrescriptionPaySumModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public PrescriptionPaySumModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PrescriptionPaySumModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PrescriptionPaySumModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields are written only after the constructor returns, so code inside the constructor
    // would still see mGson and mApplication as null.
    PrescriptionPaySumModel instance =
        new PrescriptionPaySumModel(repositoryManagerProvider.get());
    // Gson is injected before Application, but neither setter depends on the other, so their order
    // has no effect.
    PrescriptionPaySumModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PrescriptionPaySumModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PrescriptionPaySumModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrescriptionPaySumModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection and leaves mGson and mApplication null; a caller who needs them must
   * inject them separately, for example through the members injector.
   */
  public static PrescriptionPaySumModel newPrescriptionPaySumModel(
      IRepositoryManager repositoryManager) {
    return new PrescriptionPaySumModel(repositoryManager);
  }
}
