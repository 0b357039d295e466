/*
 * Exposes the View held by an IdAuthenticateModule through the Factory interface. get() calls
 * provideInstance(), which calls the proxy method, and the proxy reads the module's provide method
 * and refuses null.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.IdAuthenticateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdAuthenticateModule_ProvideIdAuthenticateActivityViewFactory implements Factory<IdAuthenticateContract.View> {
  private final IdAuthenticateModule module;

  public IdAuthenticateModule_ProvideIdAuthenticateActivityViewFactory(
      IdAuthenticateModule module) {
    this.module = module;
  }

  @Override
  public IdAuthenticateContract.View get() {
    return provideInstance(module);
  }

  public static IdAuthenticateContract.View provideInstance(IdAuthenticateModule module) {
    return proxyProvideIdAuthenticateActivityView(module);
  }

  public static IdAuthenticateModule_ProvideIdAuthenticateActivityViewFactory create(
      IdAuthenticateModule module) {
    return new IdAuthenticateModule_ProvideIdAuthenticateActivityViewFactory(module);
  }

  public static IdAuthenticateContract.View proxyProvideIdAuthenticateActivityView(
      IdAuthenticateModule instance) {
    // The module only returns its constructor argument, so a module built with a null View throws
    // here on every get().
    return Preconditions.checkNotNull(
        instance.provideIdAuthenticateActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
