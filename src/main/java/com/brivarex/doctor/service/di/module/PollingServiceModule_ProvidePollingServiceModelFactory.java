/*
 * Supplies PollingServiceContract.Model to Dagger by asking the stored provider for a
 * PollingServiceModel and passing it through PollingServiceModule.providePollingServiceModel.
 * get() delegates to the static provideInstance, which fetches the model and hands it to
 * proxyProvidePollingServiceModel, where the module's result is null-checked.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PollingServiceContract;
import com.brivarex.doctor.service.mvp.model.PollingServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PollingServiceModule_ProvidePollingServiceModelFactory implements Factory<PollingServiceContract.Model> {
  private final PollingServiceModule module;
  private final Provider<PollingServiceModel> pollingServiceModelProvider;

  public PollingServiceModule_ProvidePollingServiceModelFactory(PollingServiceModule module, Provider<PollingServiceModel> pollingServiceModelProvider) {
      this.module = module;
      this.pollingServiceModelProvider = pollingServiceModelProvider;
  }

  @Override
  public PollingServiceContract.Model get() {
      return provideInstance(module, pollingServiceModelProvider);
  }

  public static PollingServiceContract.Model provideInstance(PollingServiceModule module, Provider<PollingServiceModel> pollingServiceModelProvider) {
    // The provider is called on every get(), and this factory caches nothing, so whether a new
    // model results depends on the provider passed in.
    return proxyProvidePollingServiceModel(module, pollingServiceModelProvider.get());
  }

  /**
   * Only stores its arguments; no model is fetched until get() runs.
   */
  public static PollingServiceModule_ProvidePollingServiceModelFactory create(PollingServiceModule module, Provider<PollingServiceModel> pollingServiceModelProvider) {
    return new PollingServiceModule_ProvidePollingServiceModelFactory(module, pollingServiceModelProvider);
  }

  public static PollingServiceContract.Model proxyProvidePollingServiceModel(PollingServiceModule instance, PollingServiceModel pollingServiceModel) {
    // If the module method returns null, this throws NullPointerException with the message below
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.providePollingServiceModel(pollingServiceModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
