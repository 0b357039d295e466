/*
 * Supplies CommonChinesePrescriptionModel objects to the injection graph. Its three providers are
 * stored at construction, and get() forwards them to provideInstance. That method builds the model
 * with a repository manager and then sets its Gson and Application fields through
 * CommonChinesePrescriptionModel_MembersInjector. The factory itself caches nothing, so each get()
 * returns a newly built model.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonChinesePrescriptionModel_Factory
    implements Factory<CommonChinesePrescriptionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommonChinesePrescriptionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommonChinesePrescriptionModel get() {
    return provideInstance(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommonChinesePrescriptionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model has to exist before its fields can be filled, so its constructor never sees Gson
    // or Application.
    CommonChinesePrescriptionModel instance =
        new CommonChinesePrescriptionModel(repositoryManagerProvider.get());
    CommonChinesePrescriptionModel_MembersInjector.injectMGson(
        instance, mGsonProvider.get());
    CommonChinesePrescriptionModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers in a new factory; none of them is read until get().
   */
  public static CommonChinesePrescriptionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommonChinesePrescriptionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection; the returned model has Gson and Application unset until someone
   * assigns them.
   */
  public static CommonChinesePrescriptionModel newCommonChinesePrescriptionModel(
      IRepositoryManager repositoryManager) {
    return new CommonChinesePrescriptionModel(repositoryManager);
  }
}
