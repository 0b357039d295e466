/*
 * Creates SelectLabelDetailContract.Model on request. get() forwards the module and provider to
 * provideInstance, which fetches a SelectLabelDetailModel and passes it to the module's
 * provideSelectLabelDetailModel. The factory holds no instance of its own, so every get() repeats
 * both the provider lookup and the module call.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SelectLabelDetailContract;
import com.brivarex.doctor.service.mvp.model.SelectLabelDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectLabelDetailModule_ProvideSelectLabelDetailModelFactory implements Factory<SelectLabelDetailContract.Model> {
  private final SelectLabelDetailModule module;

  private final Provider<SelectLabelDetailModel> modelProvider;

  public SelectLabelDetailModule_ProvideSelectLabelDetailModelFactory(SelectLabelDetailModule module,
      Provider<SelectLabelDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SelectLabelDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SelectLabelDetailContract.Model provideInstance(SelectLabelDetailModule module,
      Provider<SelectLabelDetailModel> modelProvider) {
    // The model is fetched from the provider here, at call time, not when the factory is built.
    return proxyProvideSelectLabelDetailModel(module, modelProvider.get());
  }

  public static SelectLabelDetailModule_ProvideSelectLabelDetailModelFactory create(
      SelectLabelDetailModule module, Provider<SelectLabelDetailModel> modelProvider) {
    return new SelectLabelDetailModule_ProvideSelectLabelDetailModelFactory(module, modelProvider);
  }

  public static SelectLabelDetailContract.Model proxyProvideSelectLabelDetailModel(
      SelectLabelDetailModule instance, SelectLabelDetailModel model) {
    // A null result from the module method makes checkNotNull throw a NullPointerException with
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideSelectLabelDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
