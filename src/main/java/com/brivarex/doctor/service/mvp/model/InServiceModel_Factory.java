/*
 * Creates InServiceModel objects. The constructor receives the IRepositoryManager, and then
 * InServiceModel_MembersInjector's static setters assign mGson and mApplication. get forwards the
 * three providers kept since construction to provideInstance, so every call returns a new, fully
 * set model. create is the static factory builder, and newInServiceModel constructs without
 * injecting fields.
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
public final class InServiceModel_Factory implements Factory<InServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InServiceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InServiceModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InServiceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object is built before its fields are written, since the setters need an instance to
    // write into. All three providers are asked again on each call, in the order manager, Gson,
    // Application.
    InServiceModel instance = new InServiceModel(repositoryManagerProvider.get());
    InServiceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InServiceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InServiceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Calls only the constructor, so neither injected field is set and onDestroy would just clear
  // values that were never assigned.
  public static InServiceModel newInServiceModel(IRepositoryManager repositoryManager) {
    return new InServiceModel(repositoryManager);
  }
}
