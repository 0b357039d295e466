/*
 * Supplies MainContract.Model as a Dagger Factory. get() passes the held module and MainModel
 * provider to provideInstance. That method obtains a MainModel and passes it to
 * proxyProvideMainModel, which calls MainModule.provideMainModel.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MainContract;
import com.brivarex.doctor.service.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> mainModelProvider;

  public MainModule_ProvideMainModelFactory(
      MainModule module, Provider<MainModel> mainModelProvider) {
    this.module = module;
    this.mainModelProvider = mainModelProvider;
  }

  @Override
  public MainContract.Model get() {
    return provideInstance(module, mainModelProvider);
  }

  public static MainContract.Model provideInstance(
      MainModule module, Provider<MainModel> mainModelProvider) {
    // This resolves a new model on every call, since nothing is cached in this class.
    return proxyProvideMainModel(module, mainModelProvider.get());
  }

  public static MainModule_ProvideMainModelFactory create(
      MainModule module, Provider<MainModel> mainModelProvider) {
    return new MainModule_ProvideMainModelFactory(module, mainModelProvider);
  }

  public static MainContract.Model proxyProvideMainModel(MainModule instance, MainModel model) {
    // provideMainModel returns its argument unchanged, so this null check really guards the
    // MainModel provider's result.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
