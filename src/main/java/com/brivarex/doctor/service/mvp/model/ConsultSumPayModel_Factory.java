/*
 * Builds ConsultSumPayModel objects for the injection graph. get() forwards its three providers to
 * provideInstance, which constructs the model with the repository manager and then fills mGson and
 * mApplication through ConsultSumPayModel_MembersInjector.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultSumPayModel_Factory implements Factory<ConsultSumPayModel> {
  /**
   * Gives the constructor its repository manager, read once for each model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConsultSumPayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConsultSumPayModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Every call yields a fresh model. Field injection follows the constructor, so the fields are
   * unset while the constructor runs.
   */
  public static ConsultSumPayModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ConsultSumPayModel instance = new ConsultSumPayModel(repositoryManagerProvider.get());
    ConsultSumPayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConsultSumPayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling them; values are only read in get().
   */
  public static ConsultSumPayModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConsultSumPayModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication for the caller to set.
   */
  public static ConsultSumPayModel newConsultSumPayModel(IRepositoryManager repositoryManager) {
    return new ConsultSumPayModel(repositoryManager);
  }
}
