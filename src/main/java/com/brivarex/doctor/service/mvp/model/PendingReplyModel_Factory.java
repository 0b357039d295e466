/*
 * Constructs PendingReplyModel in two steps. The constructor gets only the repository manager,
 * then Gson and Application are written in through PendingReplyModel_MembersInjector's static
 * setters. get() performs both steps with fresh provider values on every call, so each call
 * returns a new model. create() wraps the three providers into a factory. newPendingReplyModel
 * builds from a ready repository manager but skips field injection.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingReplyModel_Factory implements Factory<PendingReplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PendingReplyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PendingReplyModel get() {
    // No instance is kept; every call reads all three providers again.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PendingReplyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    PendingReplyModel instance =
        new PendingReplyModel(repositoryManagerProvider.get());
    // Field injection has to follow construction; skipping these two calls leaves mGson and
    // mApplication null.
    PendingReplyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PendingReplyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PendingReplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PendingReplyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null Gson and Application until PendingReplyModel_MembersInjector, or
   * the caller, sets them.
   */
  public static PendingReplyModel newPendingReplyModel(IRepositoryManager repositoryManager) {
    return new PendingReplyModel(repositoryManager);
  }
}
