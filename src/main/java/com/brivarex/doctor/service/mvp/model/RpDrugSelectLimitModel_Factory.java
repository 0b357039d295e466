/*
 * Creates RpDrugSelectLimitModel instances for Dagger from three providers. The repository manager
 * provider feeds the constructor, while the Gson and Application providers fill the instance's two
 * fields through RpDrugSelectLimitModel_MembersInjector's static setters. get delegates to
 * provideInstance, so each call gives a new instance with freshly provided values.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RpDrugSelectLimitModel_Factory implements Factory<RpDrugSelectLimitModel> {
  /**
   * Kept as a provider so that each get call resolves its own value.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RpDrugSelectLimitModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RpDrugSelectLimitModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RpDrugSelectLimitModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The object is constructed first and then its fields are injected, since the setters write to
    // an existing instance.
    RpDrugSelectLimitModel instance = new RpDrugSelectLimitModel(repositoryManagerProvider.get());
    RpDrugSelectLimitModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RpDrugSelectLimitModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * A static entry point that only stores the providers; nothing is resolved until get is called.
   */
  public static RpDrugSelectLimitModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RpDrugSelectLimitModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, leaving mGson and mApplication null on the returned instance.
   */
  public static RpDrugSelectLimitModel newRpDrugSelectLimitModel(
      IRepositoryManager repositoryManager) {
    return new RpDrugSelectLimitModel(repositoryManager);
  }
}
