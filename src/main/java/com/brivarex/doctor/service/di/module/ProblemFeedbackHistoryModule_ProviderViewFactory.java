/*
 * Returns the ProblemFeedbackHistoryContract.View held by a ProblemFeedbackHistoryModule, reading
 * it through providerView on each get() and null-checking it in proxyProviderView.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProblemFeedbackHistoryModule_ProviderViewFactory implements Factory<ProblemFeedbackHistoryContract.View> {
  private final ProblemFeedbackHistoryModule module;

  public ProblemFeedbackHistoryModule_ProviderViewFactory(ProblemFeedbackHistoryModule module) {
      this.module = module;
  }

  @Override
  public ProblemFeedbackHistoryContract.View get() {
      return provideInstance(module);
  }

  public static ProblemFeedbackHistoryContract.View provideInstance(ProblemFeedbackHistoryModule module) {
    // The only dependency is the module, so no provider is consulted.
    return proxyProviderView(module);
  }

  public static ProblemFeedbackHistoryModule_ProviderViewFactory create(ProblemFeedbackHistoryModule module) {
    return new ProblemFeedbackHistoryModule_ProviderViewFactory(module);
  }

  public static ProblemFeedbackHistoryContract.View proxyProviderView(ProblemFeedbackHistoryModule instance) {
    // If the module was built with a null view, every get() throws NullPointerException here.
    return Preconditions.checkNotNull(instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
