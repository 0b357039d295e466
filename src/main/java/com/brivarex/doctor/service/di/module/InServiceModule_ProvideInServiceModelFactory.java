/*
 * Supplies InServiceContract.Model as a Dagger Factory. get() passes the stored module and
 * provider to the static provideInstance. That method takes an InServiceModel from the provider
 * and passes it to proxyProvideInServiceModel, which calls InServiceModule.provideInServiceModel
 * and checks that the result is not null.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.InServiceContract;
import com.brivarex.doctor.service.mvp.model.InServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InServiceModule_ProvideInServiceModelFactory
    implements Factory<InServiceContract.Model> {
  private final InServiceModule module;

  private final Provider<InServiceModel> modelProvider;

  public InServiceModule_ProvideInServiceModelFactory(
      InServiceModule module, Provider<InServiceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InServiceContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static InServiceContract.Model provideInstance(
      InServiceModule module, Provider<InServiceModel> modelProvider) {
    // The provider is asked first, so a failure while building the InServiceModel comes out of
    // here before the module is called; there is no caching, and each get() repeats this.
    return proxyProvideInServiceModel(module, modelProvider.get());
  }

  public static InServiceModule_ProvideInServiceModelFactory create(
      InServiceModule module, Provider<InServiceModel> modelProvider) {
    return new InServiceModule_ProvideInServiceModelFactory(module, modelProvider);
  }

  public static InServiceContract.Model proxyProvideInServiceModel(
      InServiceModule instance, InServiceModel model) {
    // provideInServiceModel returns its argument, so the result is the same instance the provider
    // just produced.
    return Preconditions.checkNotNull(
        instance.provideInServiceModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
