/*
 * Yields the ConsultationDetailContract.View kept by a ConsultationDetailModule. get() calls
 * provideInstance, which calls the proxy method, which reads the module's provider method and
 * checks for null.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ConsultationDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsultationDetailModule_ProvideConsultationDetailViewFactory implements Factory<ConsultationDetailContract.View> {
  private final ConsultationDetailModule module;

  public ConsultationDetailModule_ProvideConsultationDetailViewFactory(
      ConsultationDetailModule module) {
    this.module = module;
  }

  @Override
  public ConsultationDetailContract.View get() {
    return provideInstance(module);
  }

  public static ConsultationDetailContract.View provideInstance(ConsultationDetailModule module) {
    return proxyProvideConsultationDetailView(module);
  }

  /**
   * Stores the module only; the view is not read until get() is called.
   */
  public static ConsultationDetailModule_ProvideConsultationDetailViewFactory create(
      ConsultationDetailModule module) {
    return new ConsultationDetailModule_ProvideConsultationDetailViewFactory(module);
  }

  public static ConsultationDetailContract.View proxyProvideConsultationDetailView(
      ConsultationDetailModule instance) {
    // A null view stored in the module surfaces here as NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideConsultationDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
