/*
 * Creates SelectLabelDetailContract.View on request. get() calls provideInstance, which calls
 * proxyProvideSelectLabelDetailView, which returns the View stored in the module. There is no
 * caching, so each call reads the module again.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SelectLabelDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLabelDetailModule_ProvideSelectLabelDetailViewFactory implements Factory<SelectLabelDetailContract.View> {
  private final SelectLabelDetailModule module;

  public SelectLabelDetailModule_ProvideSelectLabelDetailViewFactory(SelectLabelDetailModule module) {
    this.module = module;
  }

  @Override
  public SelectLabelDetailContract.View get() {
    return provideInstance(module);
  }

  public static SelectLabelDetailContract.View provideInstance(SelectLabelDetailModule module) {
    return proxyProvideSelectLabelDetailView(module);
  }

  public static SelectLabelDetailModule_ProvideSelectLabelDetailViewFactory create(
      SelectLabelDetailModule module) {
    return new SelectLabelDetailModule_ProvideSelectLabelDetailViewFactory(module);
  }

  public static SelectLabelDetailContract.View proxyProvideSelectLabelDetailView(
      SelectLabelDetailModule instance) {
    // A module built with a null View makes this throw a NullPointerException carrying the message
    // below rather than return null.
    return Preconditions.checkNotNull(instance.provideSelectLabelDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
