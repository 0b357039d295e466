/*
 * Supplies AddConfirmedDiseaseModel objects to Dagger. The repository manager is passed to the
 * constructor, and the Gson and Application values are set afterwards through
 * AddConfirmedDiseaseModel_MembersInjector. Providers are kept from creation and queried each time
 * get() runs. As a result, every call produces a distinct model, while sharing of the injected
 * objects follows the providers' scopes.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddConfirmedDiseaseModel_Factory implements Factory<AddConfirmedDiseaseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddConfirmedDiseaseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddConfirmedDiseaseModel get() {
    // Hands the stored providers to the static builder, which resolves each of them once per call.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AddConfirmedDiseaseModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AddConfirmedDiseaseModel instance =
        new AddConfirmedDiseaseModel(repositoryManagerProvider.get());
    AddConfirmedDiseaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddConfirmedDiseaseModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static AddConfirmedDiseaseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Wraps the providers without resolving any of them.
    return new AddConfirmedDiseaseModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Creates the model from a ready repository manager; the Gson and Application fields still need
   * injecting afterwards.
   */
  public static AddConfirmedDiseaseModel newAddConfirmedDiseaseModel(
      IRepositoryManager repositoryManager) {
    return new AddConfirmedDiseaseModel(repositoryManager);
  }
}
