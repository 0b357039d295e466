/*
 * Returns the view held by PendingReplyModule as the PendingReplyContract.View binding. get goes
 * through provideInstance to proxyProvidePeddingReplyView, which calls providePeddingReplyView on
 * the module and rejects a null result.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PendingReplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PendingReplyModule_ProvidePeddingReplyViewFactory
    implements Factory<PendingReplyContract.View> {
  private final PendingReplyModule module;

  public PendingReplyModule_ProvidePeddingReplyViewFactory(PendingReplyModule module) {
    this.module = module;
  }

  @Override
  public PendingReplyContract.View get() {
    return provideInstance(module);
  }

  public static PendingReplyContract.View provideInstance(PendingReplyModule module) {
    return proxyProvidePeddingReplyView(module);
  }

  public static PendingReplyModule_ProvidePeddingReplyViewFactory create(
      PendingReplyModule module) {
    return new PendingReplyModule_ProvidePeddingReplyViewFactory(module);
  }

  public static PendingReplyContract.View proxyProvidePeddingReplyView(
      PendingReplyModule instance) {
    // PendingReplyModule returns its stored constructor argument, so a null view passed there
    // surfaces here as NullPointerException.
    return Preconditions.checkNotNull(
        instance.providePeddingReplyView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
