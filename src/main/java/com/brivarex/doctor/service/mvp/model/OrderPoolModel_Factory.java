/*
 * Constructs OrderPoolModel in two steps. The constructor receives only the repository manager.
 * Then Gson and Application are written into the new instance through
 * OrderPoolModel_MembersInjector's static setters. get() repeats both steps with fresh provider
 * values each time, so every call yields a new, fully injected model. newOrderPoolModel does only
 * the first step, leaving both injected fields null.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPoolModel_Factory implements Factory<OrderPoolModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderPoolModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderPoolModel get() {
    // Nothing is reused between calls; each get() reads all three providers again.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderPoolModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    OrderPoolModel instance =
        new OrderPoolModel(repositoryManagerProvider.get());
    // These setters must run after the constructor because they write into the new instance.
    // Without them mGson and mApplication stay null.
    OrderPoolModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderPoolModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderPoolModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderPoolModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields are null until the caller injects them, for
   * example with OrderPoolModel_MembersInjector.
   */
  public static OrderPoolModel newOrderPoolModel(IRepositoryManager repositoryManager) {
    return new OrderPoolModel(repositoryManager);
  }
}
