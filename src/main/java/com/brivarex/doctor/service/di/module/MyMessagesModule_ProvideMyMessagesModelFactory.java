/*
 * Supplies MyMessagesContract.Model as a Dagger Factory. get() passes the stored module and
 * provider to provideInstance. That method resolves a MyMessagesModel, then hands it to
 * proxyProvideMyMessagesModel, which calls MyMessagesModule.provideMyMessagesModel and converts a
 * null result into a NullPointerException.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyMessagesContract;
import com.brivarex.doctor.service.mvp.model.MyMessagesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyMessagesModule_ProvideMyMessagesModelFactory
    implements Factory<MyMessagesContract.Model> {
  private final MyMessagesModule module;

  private final Provider<MyMessagesModel> modelProvider;

  public MyMessagesModule_ProvideMyMessagesModelFactory(
      MyMessagesModule module, Provider<MyMessagesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyMessagesContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyMessagesContract.Model provideInstance(
      MyMessagesModule module, Provider<MyMessagesModel> modelProvider) {
    // The provider is called before the module, because the module needs the model as its
    // argument; no result is cached, so every get() repeats this.
    return proxyProvideMyMessagesModel(module, modelProvider.get());
  }

  public static MyMessagesModule_ProvideMyMessagesModelFactory create(
      MyMessagesModule module, Provider<MyMessagesModel> modelProvider) {
    return new MyMessagesModule_ProvideMyMessagesModelFactory(module, modelProvider);
  }

  public static MyMessagesContract.Model proxyProvideMyMessagesModel(
      MyMessagesModule instance, MyMessagesModel model) {
    // provideMyMessagesModel passes its argument straight through, so the result is exactly what
    // the provider returned.
    return Preconditions.checkNotNull(
        instance.provideMyMessagesModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
