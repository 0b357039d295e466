/*
 * Hands out the CheckStateContract.View stored in a CheckStateModule; get(), provideInstance and
 * the proxy method form one chain that ends in the module's provider method.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.CheckStateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckStateModule_ProvideCheckStateViewFactory implements Factory<CheckStateContract.View> {
  private final CheckStateModule module;

  public CheckStateModule_ProvideCheckStateViewFactory(CheckStateModule module) {
    this.module = module;
  }

  @Override
  public CheckStateContract.View get() {
    return provideInstance(module);
  }

  public static CheckStateContract.View provideInstance(CheckStateModule module) {
    return proxyProvideCheckStateView(module);
  }

  public static CheckStateModule_ProvideCheckStateViewFactory create(CheckStateModule module) {
    return new CheckStateModule_ProvideCheckStateViewFactory(module);
  }

  public static CheckStateContract.View proxyProvideCheckStateView(CheckStateModule instance) {
    // A CheckStateModule built with a null view fails here with NullPointerException carrying this
    // message, at the moment the view is injected.
    return Preconditions.checkNotNull(instance.provideCheckStateView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
