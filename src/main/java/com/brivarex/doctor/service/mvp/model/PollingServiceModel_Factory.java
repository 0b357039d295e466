/*
 * Creates PollingServiceModel from a single repository manager provider. get() reads the provider
 * and calls the constructor every time, so each call returns a new model. create() wraps a
 * provider into a factory, and newPollingServiceModel builds from a ready manager. The model has
 * no fields to inject afterwards.
 */
package com.brivarex.doctor.service.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollingServiceModel_Factory implements Factory<PollingServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PollingServiceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PollingServiceModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static PollingServiceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PollingServiceModel(repositoryManagerProvider.get());
  }

  public static PollingServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PollingServiceModel_Factory(repositoryManagerProvider);
  }

  public static PollingServiceModel newPollingServiceModel(IRepositoryManager repositoryManager) {
    return new PollingServiceModel(repositoryManager);
  }
}
