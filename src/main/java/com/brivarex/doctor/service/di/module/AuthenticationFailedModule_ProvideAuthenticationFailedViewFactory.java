/*
 * Supplies AuthenticationFailedContract.View by reading back the view that
 * AuthenticationFailedModule was constructed with. get passes through the static provideInstance
 * to proxyProvideAuthenticationFailedView, which calls the module and rejects a null result with
 * NullPointerException, so a module built with a null view fails here.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AuthenticationFailedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationFailedModule_ProvideAuthenticationFailedViewFactory implements Factory<AuthenticationFailedContract.View> {
  private final AuthenticationFailedModule module;

  public AuthenticationFailedModule_ProvideAuthenticationFailedViewFactory(
      AuthenticationFailedModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationFailedContract.View get() {
    return provideInstance(module);
  }

  public static AuthenticationFailedContract.View provideInstance(
      AuthenticationFailedModule module) {
    return proxyProvideAuthenticationFailedView(module);
  }

  public static AuthenticationFailedModule_ProvideAuthenticationFailedViewFactory create(
      AuthenticationFailedModule module) {
    return new AuthenticationFailedModule_ProvideAuthenticationFailedViewFactory(module);
  }

  /**
   * Same-package static entry point to the package-private module method, adding the not-null
   * check on its result.
   */
  public static AuthenticationFailedContract.View proxyProvideAuthenticationFailedView(
      AuthenticationFailedModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthenticationFailedView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
