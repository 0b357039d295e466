/*
 * Builds SelectLabelDetailModel instances for dependency injection. The repository manager goes to
 * the constructor, then Gson and Application are set on the fields through
 * SelectLabelDetailModel_MembersInjector. create stores the three providers for later get calls,
 * and newSelectLabelDetailModel builds the model without field injection.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLabelDetailModel_Factory implements Factory<SelectLabelDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectLabelDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SelectLabelDetailModel get() {
    // A new model is built on every call, with fresh reads from all three providers.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectLabelDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before field injection, so the constructor runs while mGson and
    // mApplication are still unset.
    SelectLabelDetailModel instance = new SelectLabelDetailModel(repositoryManagerProvider.get());
    SelectLabelDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectLabelDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectLabelDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectLabelDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectLabelDetailModel newSelectLabelDetailModel(
      IRepositoryManager repositoryManager) {
    // Only the repository manager is supplied; the two injected fields are left for a later
    // injector call.
    return new SelectLabelDetailModel(repositoryManager);
  }
}
