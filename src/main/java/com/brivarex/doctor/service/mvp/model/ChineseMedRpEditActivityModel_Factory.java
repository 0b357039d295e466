/*
 * Builds ChineseMedRpEditActivityModel instances for the Dagger graph in two steps. First the
 * constructor takes the repository manager, then the Gson and Application fields are set through
 * ChineseMedRpEditActivityModel_MembersInjector. get forwards the stored providers to the static
 * provideInstance, which performs both steps. create wraps three providers in a factory, and
 * newChineseMedRpEditActivityModel performs only the constructor step.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChineseMedRpEditActivityModel_Factory
    implements Factory<ChineseMedRpEditActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChineseMedRpEditActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Every call returns a new model; the factory keeps no instance between calls.
   */
  @Override
  public ChineseMedRpEditActivityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChineseMedRpEditActivityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model has to exist before its fields can be injected, so construction precedes both
    // setter calls. Gson is set before Application, and no code shown depends on that order.
    ChineseMedRpEditActivityModel instance =
        new ChineseMedRpEditActivityModel(repositoryManagerProvider.get());
    ChineseMedRpEditActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChineseMedRpEditActivityModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static ChineseMedRpEditActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChineseMedRpEditActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication stay null until a members injector
   * is applied to the returned model.
   */
  public static ChineseMedRpEditActivityModel newChineseMedRpEditActivityModel(
      IRepositoryManager repositoryManager) {
    return new ChineseMedRpEditActivityModel(repositoryManager);
  }
}
