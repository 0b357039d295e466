/*
 * Supplies ConsultationDetailModel instances to injection. get() passes its providers to
 * provideInstance, which constructs the model with the repository manager and then sets mGson and
 * mApplication through ConsultationDetailModel_MembersInjector, in that order.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultationDetailModel_Factory implements Factory<ConsultationDetailModel> {
  /**
   * Provides the single constructor argument; its get() runs once per model.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConsultationDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConsultationDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Creates a new model per call. Because fields are injected after construction, the constructor
   * cannot use Gson or Application.
   */
  public static ConsultationDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ConsultationDetailModel instance = new ConsultationDetailModel(repositoryManagerProvider.get());
    ConsultationDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConsultationDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; reading them is deferred until get().
   */
  public static ConsultationDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConsultationDetailModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only creation; mGson and mApplication remain for the caller to inject.
   */
  public static ConsultationDetailModel newConsultationDetailModel(
      IRepositoryManager repositoryManager) {
    return new ConsultationDetailModel(repositoryManager);
  }
}
