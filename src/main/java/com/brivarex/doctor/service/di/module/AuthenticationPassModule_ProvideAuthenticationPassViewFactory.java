/*
 * Supplies AuthenticationPassContract.View by reading back the view that AuthenticationPassModule
 * was constructed with. get passes through the static provideInstance to
 * proxyProvideAuthenticationPassView, which calls the module and rejects a null result with
 * NullPointerException.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AuthenticationPassContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationPassModule_ProvideAuthenticationPassViewFactory implements Factory<AuthenticationPassContract.View> {
  private final AuthenticationPassModule module;

  public AuthenticationPassModule_ProvideAuthenticationPassViewFactory(
      AuthenticationPassModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationPassContract.View get() {
    return provideInstance(module);
  }

  public static AuthenticationPassContract.View provideInstance(
      AuthenticationPassModule module) {
    return proxyProvideAuthenticationPassView(module);
  }

  public static AuthenticationPassModule_ProvideAuthenticationPassViewFactory create(
      AuthenticationPassModule module) {
    return new AuthenticationPassModule_ProvideAuthenticationPassViewFactory(module);
  }

  /**
   * Same-package static entry point to the package-private module method, adding the not-null
   * check on its result.
   */
  public static AuthenticationPassContract.View proxyProvideAuthenticationPassView(
      AuthenticationPassModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthenticationPassView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
