/*
 * Builds RpDrugSelectModel instances for Dagger. The repository manager provider supplies the
 * constructor argument, and the Gson and Application providers fill the fields through
 * RpDrugSelectModel_MembersInjector's static setters. Because get delegates to provideInstance,
 * each call yields a new model with values freshly taken from all three providers.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RpDrugSelectModel_Factory implements Factory<RpDrugSelectModel> {
  /**
   * Stored unresolved so each get call takes its own value.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RpDrugSelectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RpDrugSelectModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RpDrugSelectModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction precedes field injection because the setters need an existing instance.
    RpDrugSelectModel instance = new RpDrugSelectModel(repositoryManagerProvider.get());
    RpDrugSelectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RpDrugSelectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no model is built until get is called.
   */
  public static RpDrugSelectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RpDrugSelectModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with the constructor alone, so its two injected fields remain null.
   */
  public static RpDrugSelectModel newRpDrugSelectModel(IRepositoryManager repositoryManager) {
    return new RpDrugSelectModel(repositoryManager);
  }
}
