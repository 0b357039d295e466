/*
 * Builds ConsultDtlRpModel instances for the dependency graph in two steps. The constructor first
 * receives the repository manager, then the Gson and Application fields are written through the
 * members injector's static setters. Every get call asks all three providers again and returns a
 * new model, so any sharing comes from the providers or an outer scope, not from this class.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultDtlRpModel_Factory implements Factory<ConsultDtlRpModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConsultDtlRpModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConsultDtlRpModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ConsultDtlRpModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ConsultDtlRpModel instance = new ConsultDtlRpModel(repositoryManagerProvider.get());
    // Field injection has to follow construction because the fields belong to the instance just
    // created.
    ConsultDtlRpModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConsultDtlRpModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ConsultDtlRpModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConsultDtlRpModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor, so a model made this way keeps null Gson and Application fields
   * until something injects them.
   */
  public static ConsultDtlRpModel newConsultDtlRpModel(IRepositoryManager repositoryManager) {
    return new ConsultDtlRpModel(repositoryManager);
  }
}
