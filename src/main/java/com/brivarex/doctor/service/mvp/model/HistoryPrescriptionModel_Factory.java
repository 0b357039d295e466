/*
 * Builds HistoryPrescriptionModel objects. The constructor takes only the IRepositoryManager, and
 * the Gson and Application fields are then set through HistoryPrescriptionModel_MembersInjector.
 * get passes the three providers held since construction to provideInstance, which returns a new
 * populated model each time. create wraps those providers in a factory, and
 * newHistoryPrescriptionModel offers construction alone.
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
public final class HistoryPrescriptionModel_Factory implements Factory<HistoryPrescriptionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HistoryPrescriptionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HistoryPrescriptionModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HistoryPrescriptionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object has to exist before the setters can assign its injected fields. Each provider is
    // asked once per call, in the order manager, Gson, Application, so the model is only complete
    // when this method returns.
    HistoryPrescriptionModel instance = new HistoryPrescriptionModel(repositoryManagerProvider.get());
    HistoryPrescriptionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HistoryPrescriptionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HistoryPrescriptionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HistoryPrescriptionModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Runs the constructor only. The mGson and mApplication fields shown in the model stay null
  // until something else sets them.
  public static HistoryPrescriptionModel newHistoryPrescriptionModel(
      IRepositoryManager repositoryManager) {
    return new HistoryPrescriptionModel(repositoryManager);
  }
}
