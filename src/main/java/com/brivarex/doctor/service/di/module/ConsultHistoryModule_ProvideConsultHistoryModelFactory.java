/*
 * Supplies ConsultHistoryContract.Model by fetching a ConsultHistoryModel from modelProvider and
 * routing it through ConsultHistoryModule.provideConsultHistoryModel. The instance method get()
 * and the static provideInstance follow the same path, and create() wraps the module and provider
 * in a new factory. Each path ends in the proxy method's null check.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ConsultHistoryContract;
import com.brivarex.doctor.service.mvp.model.ConsultHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsultHistoryModule_ProvideConsultHistoryModelFactory implements Factory<ConsultHistoryContract.Model> {
  private final ConsultHistoryModule module;

  private final Provider<ConsultHistoryModel> modelProvider;

  public ConsultHistoryModule_ProvideConsultHistoryModelFactory(
      ConsultHistoryModule module, Provider<ConsultHistoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConsultHistoryContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ConsultHistoryContract.Model provideInstance(
      ConsultHistoryModule module, Provider<ConsultHistoryModel> modelProvider) {
    // Each call asks the provider again, so whether ConsultHistoryModel instances are shared is
    // decided by the provider, not by this factory.
    return proxyProvideConsultHistoryModel(module, modelProvider.get());
  }

  public static ConsultHistoryModule_ProvideConsultHistoryModelFactory create(
      ConsultHistoryModule module, Provider<ConsultHistoryModel> modelProvider) {
    return new ConsultHistoryModule_ProvideConsultHistoryModelFactory(module, modelProvider);
  }

  public static ConsultHistoryContract.Model proxyProvideConsultHistoryModel(
      ConsultHistoryModule instance, ConsultHistoryModel model) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideConsultHistoryModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
