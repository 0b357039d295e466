/*
 * Builds DrCommonMedModel objects for the injection graph. get() forwards its three providers to
 * provideInstance, which constructs the model with the repository manager and then fills mGson and
 * mApplication through DrCommonMedModel_MembersInjector.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrCommonMedModel_Factory implements Factory<DrCommonMedModel> {
  /**
   * Supplies the constructor argument and is read once for every model built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DrCommonMedModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DrCommonMedModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Makes a new model on each call. The two fields are assigned only after the constructor
   * returns.
   */
  public static DrCommonMedModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    DrCommonMedModel instance = new DrCommonMedModel(repositoryManagerProvider.get());
    DrCommonMedModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DrCommonMedModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Keeps the providers unread until get() is called.
   */
  public static DrCommonMedModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DrCommonMedModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves mGson and mApplication unset; the caller must inject them separately.
   */
  public static DrCommonMedModel newDrCommonMedModel(IRepositoryManager repositoryManager) {
    return new DrCommonMedModel(repositoryManager);
  }
}
