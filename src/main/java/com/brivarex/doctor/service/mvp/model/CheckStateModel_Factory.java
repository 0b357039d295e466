/*
 * Provides CheckStateModel instances to the Dagger graph from a single repository-manager
 * provider. get delegates to provideInstance, which resolves the provider once per call and
 * constructs a new model. create wraps a provider, and newCheckStateModel takes a resolved manager
 * directly. No field injection follows, since the model has no injected fields.
 */
package com.brivarex.doctor.service.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckStateModel_Factory implements Factory<CheckStateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CheckStateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CheckStateModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static CheckStateModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CheckStateModel(repositoryManagerProvider.get());
  }

  public static CheckStateModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CheckStateModel_Factory(repositoryManagerProvider);
  }

  public static CheckStateModel newCheckStateModel(IRepositoryManager repositoryManager) {
    return new CheckStateModel(repositoryManager);
  }
}
