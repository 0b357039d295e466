/*
 * Produces ProblemFeedbackHistoryContract.Model by taking a ProblemFeedbackHistoryModel from
 * modelProvider and passing it to ProblemFeedbackHistoryModule.providerModel. get() and the static
 * provideInstance share one path: fetch the model, then call proxyProviderModel, which rejects a
 * null result.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackHistoryContract;
import com.brivarex.doctor.service.mvp.model.ProblemFeedbackHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProblemFeedbackHistoryModule_ProviderModelFactory implements Factory<ProblemFeedbackHistoryContract.Model> {
  private final ProblemFeedbackHistoryModule module;
  private final Provider<ProblemFeedbackHistoryModel> modelProvider;

  public ProblemFeedbackHistoryModule_ProviderModelFactory(ProblemFeedbackHistoryModule module, Provider<ProblemFeedbackHistoryModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public ProblemFeedbackHistoryContract.Model get() {
      return provideInstance(module, modelProvider);
  }

  public static ProblemFeedbackHistoryContract.Model provideInstance(ProblemFeedbackHistoryModule module, Provider<ProblemFeedbackHistoryModel> modelProvider) {
    // modelProvider.get() runs on each call; this factory keeps no instance between calls.
    return proxyProviderModel(module, modelProvider.get());
  }

  /**
   * Static entry point that stores the module and provider without calling either.
   */
  public static ProblemFeedbackHistoryModule_ProviderModelFactory create(ProblemFeedbackHistoryModule module, Provider<ProblemFeedbackHistoryModel> modelProvider) {
    return new ProblemFeedbackHistoryModule_ProviderModelFactory(module, modelProvider);
  }

  public static ProblemFeedbackHistoryContract.Model proxyProviderModel(ProblemFeedbackHistoryModule instance, ProblemFeedbackHistoryModel model) {
    // A null result from providerModel raises NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.providerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
