/*
 * Produces the PendingReplyContract.Model binding by taking a PendingReplyModel from the injected
 * provider and routing it through PendingReplyModule.providePeddingReplyModel. get forwards to the
 * static provideInstance. That method calls the provider and passes the model to
 * proxyProvidePeddingReplyModel, where the null check lives; create builds a factory from a module
 * and provider.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PendingReplyContract;
import com.brivarex.doctor.service.mvp.model.PendingReplyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingReplyModule_ProvidePeddingReplyModelFactory
    implements Factory<PendingReplyContract.Model> {
  private final PendingReplyModule module;

  /**
   * Queried on each get, so whether repeated calls share one PendingReplyModel depends entirely on
   * this provider.
   */
  private final Provider<PendingReplyModel> modelProvider;

  public PendingReplyModule_ProvidePeddingReplyModelFactory(
      PendingReplyModule module, Provider<PendingReplyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PendingReplyContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PendingReplyContract.Model provideInstance(
      PendingReplyModule module, Provider<PendingReplyModel> modelProvider) {
    return proxyProvidePeddingReplyModel(module, modelProvider.get());
  }

  public static PendingReplyModule_ProvidePeddingReplyModelFactory create(
      PendingReplyModule module, Provider<PendingReplyModel> modelProvider) {
    return new PendingReplyModule_ProvidePeddingReplyModelFactory(module, modelProvider);
  }

  public static PendingReplyContract.Model proxyProvidePeddingReplyModel(
      PendingReplyModule instance, PendingReplyModel model) {
    // If the module method returns null, this throws NullPointerException with the message, as the
    // binding is not declared nullable.
    return Preconditions.checkNotNull(
        instance.providePeddingReplyModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
