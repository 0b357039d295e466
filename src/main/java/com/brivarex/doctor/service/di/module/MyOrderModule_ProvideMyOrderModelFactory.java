/*
 * Turns a MyOrderModel from the injected provider into the MyOrderContract.Model binding by
 * passing it through MyOrderModule.provideMyOrderModel. get hands its two fields to the static
 * provideInstance, which fetches the model and passes it to proxyProvideMyOrderModel, where the
 * null check happens.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyOrderContract;
import com.brivarex.doctor.service.mvp.model.MyOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOrderModule_ProvideMyOrderModelFactory implements Factory<MyOrderContract.Model> {
  private final MyOrderModule module;

  /**
   * This provider is queried again on every get call, so whether each call gets a fresh
   * MyOrderModel depends on how the provider itself is scoped.
   */
  private final Provider<MyOrderModel> modelProvider;

  public MyOrderModule_ProvideMyOrderModelFactory(
      MyOrderModule module, Provider<MyOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyOrderContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyOrderContract.Model provideInstance(
      MyOrderModule module, Provider<MyOrderModel> modelProvider) {
    return proxyProvideMyOrderModel(module, modelProvider.get());
  }

  public static MyOrderModule_ProvideMyOrderModelFactory create(
      MyOrderModule module, Provider<MyOrderModel> modelProvider) {
    return new MyOrderModule_ProvideMyOrderModelFactory(module, modelProvider);
  }

  public static MyOrderContract.Model proxyProvideMyOrderModel(
      MyOrderModule instance, MyOrderModel model) {
    // A null from the module method stops here with a NullPointerException carrying this message,
    // so null never enters the object graph.
    return Preconditions.checkNotNull(
        instance.provideMyOrderModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
