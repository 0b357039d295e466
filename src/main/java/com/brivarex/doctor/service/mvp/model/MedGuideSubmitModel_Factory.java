/*
 * Builds MedGuideSubmitModel instances for Dagger. get() constructs the model with the repository
 * manager from its provider, then sets the Gson and Application fields through
 * MedGuideSubmitModel_MembersInjector's static setters, so injection always follows construction.
 * Providers are called again on every get(). newMedGuideSubmitModel returns a model with neither
 * field set.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedGuideSubmitModel_Factory implements Factory<MedGuideSubmitModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MedGuideSubmitModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MedGuideSubmitModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MedGuideSubmitModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before the injector can assign its package-visible fields.
    MedGuideSubmitModel instance = new MedGuideSubmitModel(repositoryManagerProvider.get());
    MedGuideSubmitModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MedGuideSubmitModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MedGuideSubmitModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MedGuideSubmitModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null mGson and mApplication until a members injector fills them.
   */
  public static MedGuideSubmitModel newMedGuideSubmitModel(
      IRepositoryManager repositoryManager) {
    return new MedGuideSubmitModel(repositoryManager);
  }
}
