/*
 * Builds ConsultSumFreeModel objects for injection. get() hands the three providers to
 * provideInstance, which calls the @Inject constructor with the repository manager and then sets
 * the two @Inject fields through ConsultSumFreeModel_MembersInjector.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultSumFreeModel_Factory implements Factory<ConsultSumFreeModel> {
  /**
   * Source of the constructor argument, read once for each instance.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ConsultSumFreeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ConsultSumFreeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A new instance is made on each call. The fields are set after construction, so the constructor
   * sees them unassigned.
   */
  public static ConsultSumFreeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ConsultSumFreeModel instance = new ConsultSumFreeModel(repositoryManagerProvider.get());
    ConsultSumFreeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ConsultSumFreeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps the providers without reading them; nothing is created until get().
   */
  public static ConsultSumFreeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ConsultSumFreeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection; mGson and mApplication stay unset unless the caller injects them.
   */
  public static ConsultSumFreeModel newConsultSumFreeModel(IRepositoryManager repositoryManager) {
    return new ConsultSumFreeModel(repositoryManager);
  }
}
