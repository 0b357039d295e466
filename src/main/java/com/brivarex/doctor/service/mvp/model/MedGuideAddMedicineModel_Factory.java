/*
 * Builds MedGuideAddMedicineModel instances for Dagger. get() constructs the model with the
 * repository manager from its provider, then fills the Gson and Application fields through
 * MedGuideAddMedicineModel_MembersInjector's static setters, so field injection always follows
 * construction. Each get() calls every provider again. create() wires the three providers, and
 * newMedGuideAddMedicineModel constructs the model without field injection.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedGuideAddMedicineModel_Factory implements Factory<MedGuideAddMedicineModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MedGuideAddMedicineModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MedGuideAddMedicineModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MedGuideAddMedicineModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before the injector can set its package-visible fields.
    MedGuideAddMedicineModel instance = new MedGuideAddMedicineModel(repositoryManagerProvider.get());
    MedGuideAddMedicineModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MedGuideAddMedicineModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MedGuideAddMedicineModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MedGuideAddMedicineModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has mGson and mApplication still null until a members injector sets
   * them.
   */
  public static MedGuideAddMedicineModel newMedGuideAddMedicineModel(
      IRepositoryManager repositoryManager) {
    return new MedGuideAddMedicineModel(repositoryManager);
  }
}
