/*
 * Builds SelectClientLabelContract.Model on demand. get() passes the stored module and provider to
 * the static provideInstance, which takes a SelectClientLabelModel from the provider and passes it
 * through the module's provideSelectClientLabelModel. The factory keeps no instance, so every
 * get() asks the provider again and calls the module again.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SelectClientLabelContract;
import com.brivarex.doctor.service.mvp.model.SelectClientLabelModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectClientLabelModule_ProvideSelectClientLabelModelFactory implements Factory<SelectClientLabelContract.Model> {
  private final SelectClientLabelModule module;

  private final Provider<SelectClientLabelModel> modelProvider;

  public SelectClientLabelModule_ProvideSelectClientLabelModelFactory(SelectClientLabelModule module,
      Provider<SelectClientLabelModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectClientLabelContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SelectClientLabelContract.Model provideInstance(SelectClientLabelModule module,
      Provider<SelectClientLabelModel> modelProvider) {
    // The provider is read here, when an instance is asked for, not when the factory is created.
    return proxyProvideSelectClientLabelModel(module, modelProvider.get());
  }

  public static SelectClientLabelModule_ProvideSelectClientLabelModelFactory create(
      SelectClientLabelModule module, Provider<SelectClientLabelModel> modelProvider) {
    return new SelectClientLabelModule_ProvideSelectClientLabelModelFactory(module, modelProvider);
  }

  public static SelectClientLabelContract.Model proxyProvideSelectClientLabelModel(
      SelectClientLabelModule instance, SelectClientLabelModel model) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so a null Model never reaches the caller.
    return Preconditions.checkNotNull(instance.provideSelectClientLabelModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
