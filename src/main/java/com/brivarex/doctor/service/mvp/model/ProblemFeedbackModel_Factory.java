/*
 * Creates ProblemFeedbackModel instances from a repository-manager provider. get() and
 * provideInstance() resolve the provider and call the constructor, while create() wraps the
 * provider and newProblemFeedbackModel takes a ready manager.
 */
package com.brivarex.doctor.service.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProblemFeedbackModel_Factory implements Factory<ProblemFeedbackModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ProblemFeedbackModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ProblemFeedbackModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ProblemFeedbackModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Nothing is cached here, so each call yields a new model built with whatever manager the
    // provider returns at that moment.
    return new ProblemFeedbackModel(repositoryManagerProvider.get());
  }

  public static ProblemFeedbackModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ProblemFeedbackModel_Factory(repositoryManagerProvider);
  }

  /**
   * Bypasses the provider, so the caller supplies the manager that injection would otherwise
   * resolve.
   */
  public static ProblemFeedbackModel newProblemFeedbackModel(IRepositoryManager iRepositoryManager) {
    return new ProblemFeedbackModel(iRepositoryManager);
  }
}
