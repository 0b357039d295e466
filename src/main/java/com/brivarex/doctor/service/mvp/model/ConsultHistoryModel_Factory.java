/*
 * Creates ConsultHistoryModel instances: provideInstance constructs the model with the repository
 * manager, then sets its Gson and Application fields through the members injector's static
 * setters. get delegates to provideInstance with the stored providers, so each call asks every
 * provider again and yields a new model. create is the static way to build the factory itself.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultHistoryModel_Factory implements Factory<ConsultHistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConsultHistoryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConsultHistoryModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConsultHistoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first because field injection needs an instance; the two setters after
    // it do not depend on each other's order.
    ConsultHistoryModel instance = new ConsultHistoryModel(repositoryManagerProvider.get());
    ConsultHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConsultHistoryModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConsultHistoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConsultHistoryModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving both fields null on the returned model.
   */
  public static ConsultHistoryModel newConsultHistoryModel(IRepositoryManager repositoryManager) {
    return new ConsultHistoryModel(repositoryManager);
  }
}
