/*
 * Supplies ProblemFeedbackHistoryModel instances from a single repository manager provider; the
 * model has no injected fields, so no members injector step is needed. get and provideInstance
 * build a new model from a fresh provider value each time. create wraps a provider, and
 * newProblemFeedbackHistoryModel builds directly from a supplied manager.
 */
package com.brivarex.doctor.service.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProblemFeedbackHistoryModel_Factory implements Factory<ProblemFeedbackHistoryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ProblemFeedbackHistoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ProblemFeedbackHistoryModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Resolves the provider at call time, so a scoped provider gives every model the same manager.
   */
  public static ProblemFeedbackHistoryModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ProblemFeedbackHistoryModel(repositoryManagerProvider.get());
  }

  public static ProblemFeedbackHistoryModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ProblemFeedbackHistoryModel_Factory(repositoryManagerProvider);
  }

  public static ProblemFeedbackHistoryModel newProblemFeedbackHistoryModel(
      IRepositoryManager repositoryManager) {
    return new ProblemFeedbackHistoryModel(repositoryManager);
  }
}
