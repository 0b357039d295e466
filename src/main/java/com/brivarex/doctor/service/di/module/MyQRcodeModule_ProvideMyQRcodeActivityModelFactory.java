/*
 * Supplies MyQRcodeContract.Model by pulling a MyQRcodeModel from the injected provider and
 * passing it through MyQRcodeModule.provideMyQRcodeActivityModel. get passes the fields to the
 * static provideInstance. That method fetches the model and hands both to
 * proxyProvideMyQRcodeActivityModel, where the null check sits; create wraps a module and provider
 * into a factory.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyQRcodeContract;
import com.brivarex.doctor.service.mvp.model.MyQRcodeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyQRcodeModule_ProvideMyQRcodeActivityModelFactory
    implements Factory<MyQRcodeContract.Model> {
  private final MyQRcodeModule module;

  /**
   * Asked for a model on every get, so reuse across calls depends on the provider's own scope, not
   * on this class.
   */
  private final Provider<MyQRcodeModel> modelProvider;

  public MyQRcodeModule_ProvideMyQRcodeActivityModelFactory(
      MyQRcodeModule module, Provider<MyQRcodeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyQRcodeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyQRcodeContract.Model provideInstance(
      MyQRcodeModule module, Provider<MyQRcodeModel> modelProvider) {
    return proxyProvideMyQRcodeActivityModel(module, modelProvider.get());
  }

  public static MyQRcodeModule_ProvideMyQRcodeActivityModelFactory create(
      MyQRcodeModule module, Provider<MyQRcodeModel> modelProvider) {
    return new MyQRcodeModule_ProvideMyQRcodeActivityModelFactory(module, modelProvider);
  }

  public static MyQRcodeContract.Model proxyProvideMyQRcodeActivityModel(
      MyQRcodeModule instance, MyQRcodeModel model) {
    // A null result from the module method raises NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        instance.provideMyQRcodeActivityModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
