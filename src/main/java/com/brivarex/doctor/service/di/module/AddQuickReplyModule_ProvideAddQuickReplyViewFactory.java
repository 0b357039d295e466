/*
 * Supplies AddQuickReplyContract.View by asking AddQuickReplyModule for the view it was built
 * with. get goes through the static provideInstance to proxyProvideAddQuickReplyView, where a null
 * view from the module becomes a NullPointerException carrying the message below.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AddQuickReplyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddQuickReplyModule_ProvideAddQuickReplyViewFactory implements Factory<AddQuickReplyContract.View> {
  private final AddQuickReplyModule module;

  public AddQuickReplyModule_ProvideAddQuickReplyViewFactory(AddQuickReplyModule module) {
    this.module = module;
  }

  @Override
  public AddQuickReplyContract.View get() {
    return provideInstance(module);
  }

  public static AddQuickReplyContract.View provideInstance(AddQuickReplyModule module) {
    return proxyProvideAddQuickReplyView(module);
  }

  public static AddQuickReplyModule_ProvideAddQuickReplyViewFactory create(AddQuickReplyModule module) {
    return new AddQuickReplyModule_ProvideAddQuickReplyViewFactory(module);
  }

  /**
   * The module method is package-private; this same-package static entry point exposes it with the
   * null check added.
   */
  public static AddQuickReplyContract.View proxyProvideAddQuickReplyView(AddQuickReplyModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddQuickReplyView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
