/*
 * Creates FinishedOrderModel objects in two stages. The constructor receives an
 * IRepositoryManager, and then the static setters of FinishedOrderModel_MembersInjector fill mGson
 * and mApplication. get passes the three stored providers to provideInstance, so each call returns
 * a new, populated model. create is the static way to build the factory from those providers.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FinishedOrderModel_Factory implements Factory<FinishedOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public FinishedOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public FinishedOrderModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static FinishedOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model must exist before the setters can write into it. The manager, Gson and Application
    // are each pulled from their provider again on every call, and they are injected in that
    // order.
    FinishedOrderModel instance = new FinishedOrderModel(repositoryManagerProvider.get());
    FinishedOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    FinishedOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static FinishedOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new FinishedOrderModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Unlike provideInstance, this only runs the constructor and calls neither field setter, so
  // mGson and mApplication are left for the caller to set.
  public static FinishedOrderModel newFinishedOrderModel(IRepositoryManager repositoryManager) {
    return new FinishedOrderModel(repositoryManager);
  }
}
