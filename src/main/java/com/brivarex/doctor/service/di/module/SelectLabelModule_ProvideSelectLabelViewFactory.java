/*
 * Produces SelectLabelContract.View. get() goes through provideInstance and
 * proxyProvideSelectLabelView to the module, which returns the View it was built with. Nothing is
 * cached here.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SelectLabelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLabelModule_ProvideSelectLabelViewFactory implements Factory<SelectLabelContract.View> {
  private final SelectLabelModule module;

  public SelectLabelModule_ProvideSelectLabelViewFactory(SelectLabelModule module) {
    this.module = module;
  }

  @Override
  public SelectLabelContract.View get() {
    return provideInstance(module);
  }

  public static SelectLabelContract.View provideInstance(SelectLabelModule module) {
    return proxyProvideSelectLabelView(module);
  }

  public static SelectLabelModule_ProvideSelectLabelViewFactory create(SelectLabelModule module) {
    return new SelectLabelModule_ProvideSelectLabelViewFactory(module);
  }

  public static SelectLabelContract.View proxyProvideSelectLabelView(SelectLabelModule instance) {
    // Throws a NullPointerException with this message if the module holds a null View.
    return Preconditions.checkNotNull(instance.provideSelectLabelView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
