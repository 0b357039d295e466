/*
 * Produces the ProblemFeedbackContract.Model binding by taking a ProblemFeedbackModel from its
 * provider and routing it through the module's providerModel method. get() delegates to the static
 * provideInstance, which delegates to the static proxy, so every route ends in the same null
 * check.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackContract;
import com.brivarex.doctor.service.mvp.model.ProblemFeedbackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProblemFeedbackModule_ProviderModelFactory implements Factory<ProblemFeedbackContract.Model> {
  private final ProblemFeedbackModule module;

  private final Provider<ProblemFeedbackModel> modelProvider;

  public ProblemFeedbackModule_ProviderModelFactory(
      ProblemFeedbackModule module, Provider<ProblemFeedbackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProblemFeedbackContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ProblemFeedbackContract.Model provideInstance(
      ProblemFeedbackModule module, Provider<ProblemFeedbackModel> modelProvider) {
    // The provider is called once per get(), and this factory holds no instance between calls.
    return proxyProviderModel(module, modelProvider.get());
  }

  public static ProblemFeedbackModule_ProviderModelFactory create(
      ProblemFeedbackModule module, Provider<ProblemFeedbackModel> modelProvider) {
    return new ProblemFeedbackModule_ProviderModelFactory(module, modelProvider);
  }

  public static ProblemFeedbackContract.Model proxyProviderModel(
      ProblemFeedbackModule instance, ProblemFeedbackModel model) {
    // A null from providerModel throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providerModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
