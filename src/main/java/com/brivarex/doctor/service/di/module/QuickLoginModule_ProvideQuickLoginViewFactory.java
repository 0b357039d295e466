/*
 * Hands out the QuickLoginContract.View held by a QuickLoginModule, read through
 * provideQuickLoginView each time get() runs.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.QuickLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuickLoginModule_ProvideQuickLoginViewFactory implements Factory<QuickLoginContract.View> {
  private final QuickLoginModule module;

  public QuickLoginModule_ProvideQuickLoginViewFactory(QuickLoginModule module) {
      this.module = module;
  }

  @Override
  public QuickLoginContract.View get() {
      return provideInstance(module);
  }

  public static QuickLoginContract.View provideInstance(QuickLoginModule module) {
    // No provider is involved; the module alone holds the view.
    return proxyProvideQuickLoginView(module);
  }

  public static QuickLoginModule_ProvideQuickLoginViewFactory create(QuickLoginModule module) {
    return new QuickLoginModule_ProvideQuickLoginViewFactory(module);
  }

  public static QuickLoginContract.View proxyProvideQuickLoginView(QuickLoginModule instance) {
    // A null view in the module causes NullPointerException on every get().
    return Preconditions.checkNotNull(instance.provideQuickLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
