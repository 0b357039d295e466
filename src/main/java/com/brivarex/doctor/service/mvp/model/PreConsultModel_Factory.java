/*
 * Constructs PreConsultModel in two steps. The constructor receives only the repository manager,
 * then Gson and Application are assigned through PreConsultModel_MembersInjector's static setters.
 * get() runs both steps with fresh provider values each time, so every call yields a new, fully
 * injected model. create() wraps the providers into a factory, while newPreConsultModel builds a
 * model without the second step.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreConsultModel_Factory implements Factory<PreConsultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PreConsultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PreConsultModel get() {
    // No instance is cached; each get() reads all three providers again.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PreConsultModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    PreConsultModel instance = new PreConsultModel(repositoryManagerProvider.get());
    // These setters must run after construction; without them mGson and mApplication stay null.
    PreConsultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PreConsultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PreConsultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PreConsultModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application are null until PreConsultModel_MembersInjector or
   * the caller sets them.
   */
  public static PreConsultModel newPreConsultModel(IRepositoryManager repositoryManager) {
    return new PreConsultModel(repositoryManager);
  }
}
