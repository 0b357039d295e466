/*
 * Returns the QuickReplyContract.View held by a QuickReplyModule, read through
 * provideQuickReplayView each time get() is called.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.QuickReplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuickReplyModule_ProvideQuickReplayViewFactory implements Factory<QuickReplyContract.View> {
  private final QuickReplyModule module;

  public QuickReplyModule_ProvideQuickReplayViewFactory(QuickReplyModule module) {
      this.module = module;
  }

  @Override
  public QuickReplyContract.View get() {
      return provideInstance(module);
  }

  public static QuickReplyContract.View provideInstance(QuickReplyModule module) {
    // Only the module is required, because the view was fixed at the module's construction.
    return proxyProvideQuickReplayView(module);
  }

  public static QuickReplyModule_ProvideQuickReplayViewFactory create(QuickReplyModule module) {
    return new QuickReplyModule_ProvideQuickReplayViewFactory(module);
  }

  public static QuickReplyContract.View proxyProvideQuickReplayView(QuickReplyModule instance) {
    // If the module holds a null view, this throws NullPointerException on every call.
    return Preconditions.checkNotNull(instance.provideQuickReplayView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
