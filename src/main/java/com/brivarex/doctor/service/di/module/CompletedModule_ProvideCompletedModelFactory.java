/*
 * Builds CompletedContract.Model by taking a CompletedModel from modelProvider and handing it to
 * CompletedModule.provideCompletedModel. The static provideInstance and proxy methods let callers
 * skip creating a factory, while get() routes through the same steps.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.CompletedContract;
import com.brivarex.doctor.service.mvp.model.CompletedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompletedModule_ProvideCompletedModelFactory implements Factory<CompletedContract.Model> {
  private final CompletedModule module;

  private final Provider<CompletedModel> modelProvider;

  public CompletedModule_ProvideCompletedModelFactory(
      CompletedModule module, Provider<CompletedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CompletedContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CompletedContract.Model provideInstance(
      CompletedModule module, Provider<CompletedModel> modelProvider) {
    // The provider is asked once per call, so repeated get() calls may or may not share a
    // CompletedModel, depending on the provider's own binding.
    return proxyProvideCompletedModel(module, modelProvider.get());
  }

  public static CompletedModule_ProvideCompletedModelFactory create(
      CompletedModule module, Provider<CompletedModel> modelProvider) {
    return new CompletedModule_ProvideCompletedModelFactory(module, modelProvider);
  }

  public static CompletedContract.Model proxyProvideCompletedModel(
      CompletedModule instance, CompletedModel model) {
    // A null from the module method is rejected here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideCompletedModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
