/*
 * Wraps a ProblemFeedbackModule so its View can be requested through the Factory interface. get(),
 * provideInstance() and the proxy form one chain that ends in the module's providerView call.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProblemFeedbackModule_ProviderViewFactory implements Factory<ProblemFeedbackContract.View> {
  private final ProblemFeedbackModule module;

  public ProblemFeedbackModule_ProviderViewFactory(ProblemFeedbackModule module) {
    this.module = module;
  }

  @Override
  public ProblemFeedbackContract.View get() {
    return provideInstance(module);
  }

  public static ProblemFeedbackContract.View provideInstance(ProblemFeedbackModule module) {
    return proxyProviderView(module);
  }

  public static ProblemFeedbackModule_ProviderViewFactory create(ProblemFeedbackModule module) {
    return new ProblemFeedbackModule_ProviderViewFactory(module);
  }

  public static ProblemFeedbackContract.View proxyProviderView(ProblemFeedbackModule instance) {
    // Throws NullPointerException with this message when the module holds a null View, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        instance.providerView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
