/*
 * Creates PrescriptionSumModel for Dagger by constructing it with the repository manager, then
 * setting Gson and Application through the members injector's static setters. get forwards to
 * provideInstance, so each call produces a new model and draws fresh values from all three
 * providers unless they are scoped. create builds the factory from providers, while
 * newPrescriptionSumModel skips field injection entirely.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionSumModel_Factory implements Factory<PrescriptionSumModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Keeps the providers unevaluated; they are resolved lazily on each get.
   */
  public PrescriptionSumModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PrescriptionSumModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PrescriptionSumModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before either field is set, so mGson and mApplication are null for the
    // whole constructor body.
    PrescriptionSumModel instance =
        new PrescriptionSumModel(repositoryManagerProvider.get());
    // The two setters are independent, so swapping these calls would not change the result.
    PrescriptionSumModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PrescriptionSumModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PrescriptionSumModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PrescriptionSumModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose injected fields are still null; they must be set separately if anything
   * needs them.
   */
  public static PrescriptionSumModel newPrescriptionSumModel(IRepositoryManager repositoryManager) {
    return new PrescriptionSumModel(repositoryManager);
  }
}
