/*
 * Builds RpEditModel instances for dependency injection. The repository manager goes to the
 * constructor, then values from the Gson and Application providers are set on the new object
 * through RpEditModel_MembersInjector. create only stores the three providers, get delegates to
 * provideInstance, and newRpEditModel constructs without any field injection.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RpEditModel_Factory implements Factory<RpEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RpEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RpEditModel get() {
    // Each call reads all three providers again and builds a new object, so any sharing of
    // instances is up to whoever calls get.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RpEditModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before field injection, so the constructor runs while mGson and
    // mApplication are still unset.
    RpEditModel instance = new RpEditModel(repositoryManagerProvider.get());
    RpEditModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RpEditModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RpEditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RpEditModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here; the two injected fields stay unset until something injects
   * them.
   */
  public static RpEditModel newRpEditModel(IRepositoryManager repositoryManager) {
    return new RpEditModel(repositoryManager);
  }
}
