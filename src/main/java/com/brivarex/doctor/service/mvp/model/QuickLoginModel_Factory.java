/*
 * Builds QuickLoginModel instances for Dagger from three providers. The repository manager goes
 * into the constructor, and the Gson and Application values are set on the fields through the
 * members injector's static setters. get delegates to provideInstance, so each call asks every
 * provider again and returns a new model; whether those values are shared depends on how the
 * providers are scoped.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickLoginModel_Factory implements Factory<QuickLoginModel> {
  /**
   * Each provider is queried once for every model built, never cached here.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public QuickLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public QuickLoginModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static QuickLoginModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before its fields can be set, so construction comes first and the
    // two injections follow.
    QuickLoginModel instance = new QuickLoginModel(repositoryManagerProvider.get());
    QuickLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    QuickLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static QuickLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new QuickLoginModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so mGson and mApplication on the returned model stay null until
   * something injects them.
   */
  public static QuickLoginModel newQuickLoginModel(IRepositoryManager repositoryManager) {
    return new QuickLoginModel(repositoryManager);
  }
}
