/*
 * Produces SpecialtyContract.Model. get() passes the module and provider to provideInstance, which
 * takes a SpecialtyModel from the provider and runs it through the module's provideSpecialtyModel.
 * Nothing is stored, so every get() repeats both steps.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SpecialtyContract;
import com.brivarex.doctor.service.mvp.model.SpecialtyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpecialtyModule_ProvideSpecialtyModelFactory implements Factory<SpecialtyContract.Model> {
  private final SpecialtyModule module;

  private final Provider<SpecialtyModel> modelProvider;

  public SpecialtyModule_ProvideSpecialtyModelFactory(SpecialtyModule module,
      Provider<SpecialtyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SpecialtyContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SpecialtyContract.Model provideInstance(SpecialtyModule module,
      Provider<SpecialtyModel> modelProvider) {
    // The provider is read here, when a Model is asked for, not when the factory is created.
    return proxyProvideSpecialtyModel(module, modelProvider.get());
  }

  public static SpecialtyModule_ProvideSpecialtyModelFactory create(SpecialtyModule module,
      Provider<SpecialtyModel> modelProvider) {
    return new SpecialtyModule_ProvideSpecialtyModelFactory(module, modelProvider);
  }

  public static SpecialtyContract.Model proxyProvideSpecialtyModel(SpecialtyModule instance,
      SpecialtyModel model) {
    // If provideSpecialtyModel returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideSpecialtyModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
