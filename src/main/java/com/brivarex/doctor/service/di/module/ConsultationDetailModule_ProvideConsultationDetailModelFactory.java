/*
 * Creates ConsultationDetailContract.Model by obtaining a ConsultationDetailModel from
 * modelProvider and passing it to ConsultationDetailModule.provideConsultationDetailModel. get()
 * delegates to the static provideInstance, which calls the proxy method, so the same steps work
 * with or without a factory instance. create() just stores the module and provider.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ConsultationDetailContract;
import com.brivarex.doctor.service.mvp.model.ConsultationDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsultationDetailModule_ProvideConsultationDetailModelFactory implements Factory<ConsultationDetailContract.Model> {
  private final ConsultationDetailModule module;

  private final Provider<ConsultationDetailModel> modelProvider;

  public ConsultationDetailModule_ProvideConsultationDetailModelFactory(
      ConsultationDetailModule module, Provider<ConsultationDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConsultationDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ConsultationDetailContract.Model provideInstance(
      ConsultationDetailModule module, Provider<ConsultationDetailModel> modelProvider) {
    // The provider is called on every invocation; whether a new ConsultationDetailModel results is
    // decided by its binding.
    return proxyProvideConsultationDetailModel(module, modelProvider.get());
  }

  public static ConsultationDetailModule_ProvideConsultationDetailModelFactory create(
      ConsultationDetailModule module, Provider<ConsultationDetailModel> modelProvider) {
    return new ConsultationDetailModule_ProvideConsultationDetailModelFactory(
        module, modelProvider);
  }

  public static ConsultationDetailContract.Model proxyProvideConsultationDetailModel(
      ConsultationDetailModule instance, ConsultationDetailModel model) {
    // A null returned by the module method triggers NullPointerException with this message instead
    // of being handed to the injection target.
    return Preconditions.checkNotNull(
        instance.provideConsultationDetailModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
