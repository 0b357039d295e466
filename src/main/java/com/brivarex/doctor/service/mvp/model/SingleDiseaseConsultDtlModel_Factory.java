/*
 * Builds SingleDiseaseConsultDtlModel instances from three providers: the repository manager, Gson
 * and Application. The model's constructor takes only the repository manager. Gson and Application
 * are then set on its fields through SingleDiseaseConsultDtlModel_MembersInjector, so construction
 * must come before those two injections. get() delegates to the static provideInstance, and
 * create() wraps the providers into a new factory.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingleDiseaseConsultDtlModel_Factory implements Factory<SingleDiseaseConsultDtlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SingleDiseaseConsultDtlModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SingleDiseaseConsultDtlModel get() {
    // Each call resolves all three providers again and returns a new model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SingleDiseaseConsultDtlModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection needs an existing object, so the constructor runs first with only the
    // repository manager.
    SingleDiseaseConsultDtlModel instance = new SingleDiseaseConsultDtlModel(repositoryManagerProvider.get());
    SingleDiseaseConsultDtlModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SingleDiseaseConsultDtlModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SingleDiseaseConsultDtlModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SingleDiseaseConsultDtlModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SingleDiseaseConsultDtlModel newSingleDiseaseConsultDtlModel(
      IRepositoryManager repositoryManager) {
    // The returned model still has mGson and mApplication unset. Callers must inject them, for
    // example with the members injector's static setters.
    return new SingleDiseaseConsultDtlModel(repositoryManager);
  }
}
