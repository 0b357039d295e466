/*
 * Builds InviteDownloadModel instances for Dagger in two stages. get() first constructs the model
 * with a repository manager taken from its provider, then sets the Gson and Application fields
 * through InviteDownloadModel_MembersInjector's static setters. Every get() calls each provider
 * again, so whether callers share instances depends on the providers passed to create().
 * newInviteDownloadModel only constructs the model and leaves field injection to the caller.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteDownloadModel_Factory implements Factory<InviteDownloadModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InviteDownloadModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public InviteDownloadModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static InviteDownloadModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first because the field setters below need an existing instance to
    // write into.
    InviteDownloadModel instance = new InviteDownloadModel(repositoryManagerProvider.get());
    InviteDownloadModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    InviteDownloadModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static InviteDownloadModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new InviteDownloadModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has mGson and mApplication still null until a members injector fills
   * them.
   */
  public static InviteDownloadModel newInviteDownloadModel(
      IRepositoryManager repositoryManager) {
    return new InviteDownloadModel(repositoryManager);
  }
}
