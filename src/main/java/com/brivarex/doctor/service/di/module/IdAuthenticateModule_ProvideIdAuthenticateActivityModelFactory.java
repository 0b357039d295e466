/*
 * Builds the IdAuthenticateContract.Model binding. get() takes an IdAuthenticateModel from the
 * provider, passes it through the module's provide method and rejects a null result. The static
 * methods reach the same steps without an instance, and create() bundles a module and a provider
 * for repeated use.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.IdAuthenticateContract;
import com.brivarex.doctor.service.mvp.model.IdAuthenticateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdAuthenticateModule_ProvideIdAuthenticateActivityModelFactory implements Factory<IdAuthenticateContract.Model> {
  private final IdAuthenticateModule module;

  private final Provider<IdAuthenticateModel> modelProvider;

  public IdAuthenticateModule_ProvideIdAuthenticateActivityModelFactory(
      IdAuthenticateModule module, Provider<IdAuthenticateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IdAuthenticateContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static IdAuthenticateContract.Model provideInstance(
      IdAuthenticateModule module, Provider<IdAuthenticateModel> modelProvider) {
    // The provider is asked once per call and this factory keeps nothing between calls, so whether
    // the model is shared depends only on the provider.
    return proxyProvideIdAuthenticateActivityModel(module, modelProvider.get());
  }

  public static IdAuthenticateModule_ProvideIdAuthenticateActivityModelFactory create(
      IdAuthenticateModule module, Provider<IdAuthenticateModel> modelProvider) {
    return new IdAuthenticateModule_ProvideIdAuthenticateActivityModelFactory(
        module, modelProvider);
  }

  public static IdAuthenticateContract.Model proxyProvideIdAuthenticateActivityModel(
      IdAuthenticateModule instance, IdAuthenticateModel model) {
    // A null return from the module throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideIdAuthenticateActivityModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
