/*
 * Builds MedGuideMedicineDetailModel instances for Dagger. get() constructs the model from the
 * repository manager provider, then sets the Gson and Application fields through
 * MedGuideMedicineDetailModel_MembersInjector's static setters. Construction therefore always
 * comes before field injection, and every get() calls all three providers again.
 * newMedGuideMedicineDetailModel skips field injection and leaves both fields null.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedGuideMedicineDetailModel_Factory implements Factory<MedGuideMedicineDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MedGuideMedicineDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MedGuideMedicineDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MedGuideMedicineDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection happens first because the setters below need an instance to write
    // into.
    MedGuideMedicineDetailModel instance = new MedGuideMedicineDetailModel(repositoryManagerProvider.get());
    MedGuideMedicineDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MedGuideMedicineDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MedGuideMedicineDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MedGuideMedicineDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Callers of this method must inject mGson and mApplication themselves if the model needs them.
   */
  public static MedGuideMedicineDetailModel newMedGuideMedicineDetailModel(
      IRepositoryManager repositoryManager) {
    return new MedGuideMedicineDetailModel(repositoryManager);
  }
}
