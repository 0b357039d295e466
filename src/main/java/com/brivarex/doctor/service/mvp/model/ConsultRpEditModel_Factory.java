/*
 * Builds ConsultRpEditModel objects for the injection graph. get() passes the three stored
 * providers to provideInstance. That method constructs the model with the repository manager and
 * then fills its Gson and Application fields through ConsultRpEditModel_MembersInjector.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultRpEditModel_Factory implements Factory<ConsultRpEditModel> {
  /**
   * Supplies the only constructor argument, read once for each model built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConsultRpEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConsultRpEditModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call makes a new model. The constructor runs before field injection, so it cannot see
   * mGson or mApplication yet.
   */
  public static ConsultRpEditModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ConsultRpEditModel instance = new ConsultRpEditModel(repositoryManagerProvider.get());
    ConsultRpEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConsultRpEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers without reading them; nothing is built until get() is called.
   */
  public static ConsultRpEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConsultRpEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Sets neither mGson nor mApplication, so a caller using this must inject those fields
   * separately.
   */
  public static ConsultRpEditModel newConsultRpEditModel(IRepositoryManager repositoryManager) {
    return new ConsultRpEditModel(repositoryManager);
  }
}
