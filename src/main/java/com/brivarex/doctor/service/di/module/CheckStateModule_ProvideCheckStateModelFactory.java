/*
 * Produces the CheckStateContract.Model by pulling a CheckStateModel from its provider and passing
 * it through CheckStateModule.provideCheckStateModel. get() and the static provideInstance share
 * one path, so code holding only the module and provider can build the model without a factory
 * object. The proxy method ends that path with a null check.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.CheckStateContract;
import com.brivarex.doctor.service.mvp.model.CheckStateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckStateModule_ProvideCheckStateModelFactory implements Factory<CheckStateContract.Model> {
  private final CheckStateModule module;

  private final Provider<CheckStateModel> modelProvider;

  public CheckStateModule_ProvideCheckStateModelFactory(
      CheckStateModule module, Provider<CheckStateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CheckStateContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CheckStateContract.Model provideInstance(
      CheckStateModule module, Provider<CheckStateModel> modelProvider) {
    // modelProvider.get() runs on each call, so whether a fresh CheckStateModel is made depends on
    // how that provider is bound.
    return proxyProvideCheckStateModel(module, modelProvider.get());
  }

  public static CheckStateModule_ProvideCheckStateModelFactory create(
      CheckStateModule module, Provider<CheckStateModel> modelProvider) {
    return new CheckStateModule_ProvideCheckStateModelFactory(module, modelProvider);
  }

  public static CheckStateContract.Model proxyProvideCheckStateModel(
      CheckStateModule instance, CheckStateModel model) {
    return Preconditions.checkNotNull(
        instance.provideCheckStateModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
