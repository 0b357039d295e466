/*
 * Produces SelectLabelContract.Model. get() forwards to provideInstance, which takes a
 * SelectLabelModel from the provider and passes it through the module's provideSelectLabelModel.
 * No result is stored, so every get() triggers a fresh provider lookup and module call.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SelectLabelContract;
import com.brivarex.doctor.service.mvp.model.SelectLabelModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectLabelModule_ProvideSelectLabelModelFactory implements Factory<SelectLabelContract.Model> {
  private final SelectLabelModule module;

  private final Provider<SelectLabelModel> modelProvider;

  public SelectLabelModule_ProvideSelectLabelModelFactory(SelectLabelModule module,
      Provider<SelectLabelModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectLabelContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SelectLabelContract.Model provideInstance(SelectLabelModule module,
      Provider<SelectLabelModel> modelProvider) {
    // The provider is resolved here, on each request, not in the constructor.
    return proxyProvideSelectLabelModel(module, modelProvider.get());
  }

  public static SelectLabelModule_ProvideSelectLabelModelFactory create(SelectLabelModule module,
      Provider<SelectLabelModel> modelProvider) {
    return new SelectLabelModule_ProvideSelectLabelModelFactory(module, modelProvider);
  }

  public static SelectLabelContract.Model proxyProvideSelectLabelModel(SelectLabelModule instance,
      SelectLabelModel model) {
    // If the module method yields null, checkNotNull throws a NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideSelectLabelModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
