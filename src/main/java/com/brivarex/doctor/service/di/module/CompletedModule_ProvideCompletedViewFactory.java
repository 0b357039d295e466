/*
 * Returns the CompletedContract.View stored in a CompletedModule, passing through provideInstance
 * and then the proxy method, which calls provideCompletedView on the module.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.CompletedContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompletedModule_ProvideCompletedViewFactory implements Factory<CompletedContract.View> {
  private final CompletedModule module;

  public CompletedModule_ProvideCompletedViewFactory(CompletedModule module) {
    this.module = module;
  }

  @Override
  public CompletedContract.View get() {
    return provideInstance(module);
  }

  public static CompletedContract.View provideInstance(CompletedModule module) {
    return proxyProvideCompletedView(module);
  }

  public static CompletedModule_ProvideCompletedViewFactory create(CompletedModule module) {
    return new CompletedModule_ProvideCompletedViewFactory(module);
  }

  public static CompletedContract.View proxyProvideCompletedView(CompletedModule instance) {
    // A CompletedModule constructed with a null view makes this throw NullPointerException with
    // the given message when the view is injected.
    return Preconditions.checkNotNull(instance.provideCompletedView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
