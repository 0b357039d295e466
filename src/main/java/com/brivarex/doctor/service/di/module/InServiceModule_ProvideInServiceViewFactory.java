/*
 * Supplies InServiceContract.View by asking the held InServiceModule for its view. The only
 * dependency is the module itself.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.InServiceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InServiceModule_ProvideInServiceViewFactory
    implements Factory<InServiceContract.View> {
  private final InServiceModule module;

  public InServiceModule_ProvideInServiceViewFactory(InServiceModule module) {
    this.module = module;
  }

  @Override
  public InServiceContract.View get() {
    return provideInstance(module);
  }

  public static InServiceContract.View provideInstance(InServiceModule module) {
    return proxyProvideInServiceView(module);
  }

  public static InServiceModule_ProvideInServiceViewFactory create(InServiceModule module) {
    return new InServiceModule_ProvideInServiceViewFactory(module);
  }

  public static InServiceContract.View proxyProvideInServiceView(InServiceModule instance) {
    // provideInServiceView returns the view stored by the module's constructor. A module built
    // with a null view therefore throws NullPointerException here, on the first request.
    return Preconditions.checkNotNull(
        instance.provideInServiceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
