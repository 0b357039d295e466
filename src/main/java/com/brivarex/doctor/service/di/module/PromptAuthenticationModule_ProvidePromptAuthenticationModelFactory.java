/*
 * Yields PromptAuthenticationContract.Model by pulling a PromptAuthenticationModel from
 * modelProvider and routing it through
 * PromptAuthenticationModule.providePromptAuthenticationModel. get() calls the static
 * provideInstance, which fetches the model and then calls proxyProvidePromptAuthenticationModel to
 * invoke the module and reject a null result.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PromptAuthenticationContract;
import com.brivarex.doctor.service.mvp.model.PromptAuthenticationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromptAuthenticationModule_ProvidePromptAuthenticationModelFactory implements Factory<PromptAuthenticationContract.Model> {
  private final PromptAuthenticationModule module;
  private final Provider<PromptAuthenticationModel> modelProvider;

  public PromptAuthenticationModule_ProvidePromptAuthenticationModelFactory(PromptAuthenticationModule module, Provider<PromptAuthenticationModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public PromptAuthenticationContract.Model get() {
      return provideInstance(module, modelProvider);
  }

  public static PromptAuthenticationContract.Model provideInstance(PromptAuthenticationModule module, Provider<PromptAuthenticationModel> modelProvider) {
    // The provider is asked anew on each call, since this factory stores no result.
    return proxyProvidePromptAuthenticationModel(module, modelProvider.get());
  }

  public static PromptAuthenticationModule_ProvidePromptAuthenticationModelFactory create(PromptAuthenticationModule module, Provider<PromptAuthenticationModel> modelProvider) {
    // Builds the factory from its two dependencies without touching either.
    return new PromptAuthenticationModule_ProvidePromptAuthenticationModelFactory(module, modelProvider);
  }

  public static PromptAuthenticationContract.Model proxyProvidePromptAuthenticationModel(PromptAuthenticationModule instance, PromptAuthenticationModel model) {
    // A null from the module method turns into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePromptAuthenticationModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
