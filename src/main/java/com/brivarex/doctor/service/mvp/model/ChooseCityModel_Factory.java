/*
 * Builds ChooseCityModel objects for the injection graph. get() delegates to provideInstance,
 * which constructs the model with a repository manager and then sets its Gson and Application
 * fields through ChooseCityModel_MembersInjector. The three providers are stored at construction
 * and read on every get(), so each call yields a new model.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCityModel_Factory implements Factory<ChooseCityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChooseCityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ChooseCityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChooseCityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because the field setters need an existing instance, so the
    // model's constructor never sees Gson or Application.
    ChooseCityModel instance = new ChooseCityModel(repositoryManagerProvider.get());
    ChooseCityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChooseCityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChooseCityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChooseCityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the constructor argument only; its Gson and Application stay unset unless
   * the caller injects them afterwards.
   */
  public static ChooseCityModel newChooseCityModel(IRepositoryManager repositoryManager) {
    return new ChooseCityModel(repositoryManager);
  }
}
