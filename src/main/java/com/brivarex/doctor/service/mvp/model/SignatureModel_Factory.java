/*
 * Builds SignatureModel instances for Dagger. On each get it constructs the model with the
 * repository manager, then sets Gson and Application on its fields through the members injector.
 * create stores the three providers. newSignatureModel returns a model built from the constructor
 * alone, with both injected fields still null.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureModel_Factory implements Factory<SignatureModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SignatureModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SignatureModel get() {
    // Delegates to the static builder, so get and provideInstance always produce the same kind of
    // fully injected model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SignatureModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The two injector calls below depend on this instance already existing, which fixes the
    // order: construct first, then set the fields.
    SignatureModel instance = new SignatureModel(repositoryManagerProvider.get());
    SignatureModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SignatureModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SignatureModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SignatureModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so a caller using this path must set Gson and Application itself if it
   * needs them.
   */
  public static SignatureModel newSignatureModel(IRepositoryManager repositoryManager) {
    return new SignatureModel(repositoryManager);
  }
}
