/*
 * Builds SelectClientLabelContract.View on demand. get() goes through provideInstance to
 * proxyProvideSelectClientLabelView, which asks the stored module for the View it was constructed
 * with. Nothing is cached, so each call reads the module again.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SelectClientLabelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectClientLabelModule_ProvideSelectClientLabelViewFactory implements Factory<SelectClientLabelContract.View> {
  private final SelectClientLabelModule module;

  public SelectClientLabelModule_ProvideSelectClientLabelViewFactory(SelectClientLabelModule module) {
    this.module = module;
  }

  @Override
  public SelectClientLabelContract.View get() {
    return provideInstance(module);
  }

  public static SelectClientLabelContract.View provideInstance(SelectClientLabelModule module) {
    return proxyProvideSelectClientLabelView(module);
  }

  public static SelectClientLabelModule_ProvideSelectClientLabelViewFactory create(
      SelectClientLabelModule module) {
    return new SelectClientLabelModule_ProvideSelectClientLabelViewFactory(module);
  }

  public static SelectClientLabelContract.View proxyProvideSelectClientLabelView(
      SelectClientLabelModule instance) {
    // If the module was given a null View, this throws a NullPointerException with the message
    // below instead of returning null.
    return Preconditions.checkNotNull(instance.provideSelectClientLabelView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
