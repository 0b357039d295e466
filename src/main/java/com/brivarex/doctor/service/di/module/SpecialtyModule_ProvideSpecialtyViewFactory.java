/*
 * Produces SpecialtyContract.View. get() runs through provideInstance to
 * proxyProvideSpecialtyView, which returns the View held by the stored module. No instance is
 * cached in the factory.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SpecialtyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialtyModule_ProvideSpecialtyViewFactory implements Factory<SpecialtyContract.View> {
  private final SpecialtyModule module;

  public SpecialtyModule_ProvideSpecialtyViewFactory(SpecialtyModule module) {
    this.module = module;
  }

  @Override
  public SpecialtyContract.View get() {
    return provideInstance(module);
  }

  public static SpecialtyContract.View provideInstance(SpecialtyModule module) {
    return proxyProvideSpecialtyView(module);
  }

  public static SpecialtyModule_ProvideSpecialtyViewFactory create(SpecialtyModule module) {
    return new SpecialtyModule_ProvideSpecialtyViewFactory(module);
  }

  public static SpecialtyContract.View proxyProvideSpecialtyView(SpecialtyModule instance) {
    // A module built with a null View makes this throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(instance.provideSpecialtyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
