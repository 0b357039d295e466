/*
 * Supplies QuickReplyContract.Model by taking a QuickReplyModel from modelProvider and passing it
 * through QuickReplyModule.provideQuickReplayModel. get() delegates to provideInstance, which
 * calls proxyProvideQuickReplayModel to run the module and null-check its result.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.QuickReplyContract;
import com.brivarex.doctor.service.mvp.model.QuickReplyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickReplyModule_ProvideQuickReplayModelFactory implements Factory<QuickReplyContract.Model> {
  private final QuickReplyModule module;
  private final Provider<QuickReplyModel> modelProvider;

  public QuickReplyModule_ProvideQuickReplayModelFactory(QuickReplyModule module, Provider<QuickReplyModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public QuickReplyContract.Model get() {
      return provideInstance(module, modelProvider);
  }

  public static QuickReplyContract.Model provideInstance(QuickReplyModule module, Provider<QuickReplyModel> modelProvider) {
    // The provider is consulted on every call; this factory stores nothing between calls.
    return proxyProvideQuickReplayModel(module, modelProvider.get());
  }

  public static QuickReplyModule_ProvideQuickReplayModelFactory create(QuickReplyModule module, Provider<QuickReplyModel> modelProvider) {
    return new QuickReplyModule_ProvideQuickReplayModelFactory(module, modelProvider);
  }

  public static QuickReplyContract.Model proxyProvideQuickReplayModel(QuickReplyModule instance, QuickReplyModel model) {
    // A null return from the module throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideQuickReplayModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
