/*
 * Hands out the PromptAuthenticationContract.View held by a PromptAuthenticationModule. Each get()
 * reads it through providePromptAuthenticationView and null-checks it in
 * proxyProvidePromptAuthenticationView.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PromptAuthenticationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PromptAuthenticationModule_ProvidePromptAuthenticationViewFactory implements Factory<PromptAuthenticationContract.View> {
  private final PromptAuthenticationModule module;

  public PromptAuthenticationModule_ProvidePromptAuthenticationViewFactory(PromptAuthenticationModule module) {
      this.module = module;
  }

  @Override
  public PromptAuthenticationContract.View get() {
      return provideInstance(module);
  }

  public static PromptAuthenticationContract.View provideInstance(PromptAuthenticationModule module) {
    // Needs nothing but the module, because the view was fixed when the module was constructed.
    return proxyProvidePromptAuthenticationView(module);
  }

  public static PromptAuthenticationModule_ProvidePromptAuthenticationViewFactory create(PromptAuthenticationModule module) {
    return new PromptAuthenticationModule_ProvidePromptAuthenticationViewFactory(module);
  }

  public static PromptAuthenticationContract.View proxyProvidePromptAuthenticationView(PromptAuthenticationModule instance) {
    // A module built with a null view makes every get() fail here with NullPointerException.
    return Preconditions.checkNotNull(instance.providePromptAuthenticationView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
