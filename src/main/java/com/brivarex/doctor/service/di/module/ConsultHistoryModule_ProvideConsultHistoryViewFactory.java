/*
 * Delivers the ConsultHistoryContract.View held by a ConsultHistoryModule. get() calls
 * provideInstance, which calls the proxy method, which asks the module and checks the result.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ConsultHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsultHistoryModule_ProvideConsultHistoryViewFactory implements Factory<ConsultHistoryContract.View> {
  private final ConsultHistoryModule module;

  public ConsultHistoryModule_ProvideConsultHistoryViewFactory(ConsultHistoryModule module) {
    this.module = module;
  }

  @Override
  public ConsultHistoryContract.View get() {
    return provideInstance(module);
  }

  public static ConsultHistoryContract.View provideInstance(ConsultHistoryModule module) {
    return proxyProvideConsultHistoryView(module);
  }

  /**
   * Only wraps the module; no view is read until get() runs.
   */
  public static ConsultHistoryModule_ProvideConsultHistoryViewFactory create(
      ConsultHistoryModule module) {
    return new ConsultHistoryModule_ProvideConsultHistoryViewFactory(module);
  }

  public static ConsultHistoryContract.View proxyProvideConsultHistoryView(
      ConsultHistoryModule instance) {
    // If the module was built with a null view, this throws NullPointerException at injection
    // time.
    return Preconditions.checkNotNull(
        instance.provideConsultHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
