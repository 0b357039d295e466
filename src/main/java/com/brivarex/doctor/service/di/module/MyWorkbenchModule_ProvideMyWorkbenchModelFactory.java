/*
 * Builds the MyWorkbenchContract.Model binding by drawing a MyWorkbenchModel from the provider and
 * passing it through MyWorkbenchModule.provideMyWorkbenchModel. get delegates to the static
 * provideInstance. That method fetches the model once per call and passes it on to
 * proxyProvideMyWorkbenchModel, which enforces non-null.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyWorkbenchContract;
import com.brivarex.doctor.service.mvp.model.MyWorkbenchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyWorkbenchModule_ProvideMyWorkbenchModelFactory
    implements Factory<MyWorkbenchContract.Model> {
  private final MyWorkbenchModule module;

  /**
   * Consulted on every get, so this factory itself caches nothing and returns whatever the
   * provider yields.
   */
  private final Provider<MyWorkbenchModel> modelProvider;

  public MyWorkbenchModule_ProvideMyWorkbenchModelFactory(
      MyWorkbenchModule module, Provider<MyWorkbenchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyWorkbenchContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyWorkbenchContract.Model provideInstance(
      MyWorkbenchModule module, Provider<MyWorkbenchModel> modelProvider) {
    return proxyProvideMyWorkbenchModel(module, modelProvider.get());
  }

  public static MyWorkbenchModule_ProvideMyWorkbenchModelFactory create(
      MyWorkbenchModule module, Provider<MyWorkbenchModel> modelProvider) {
    return new MyWorkbenchModule_ProvideMyWorkbenchModelFactory(module, modelProvider);
  }

  public static MyWorkbenchContract.Model proxyProvideMyWorkbenchModel(
      MyWorkbenchModule instance, MyWorkbenchModel model) {
    // Throws NullPointerException with this message when the module method returns null, since the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(
        instance.provideMyWorkbenchModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
