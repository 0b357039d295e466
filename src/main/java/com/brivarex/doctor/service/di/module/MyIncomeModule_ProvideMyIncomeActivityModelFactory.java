/*
 * Supplies MyIncomeContract.Model as a Dagger Factory. get() calls provideInstance with the stored
 * module and provider. That method takes a MyIncomeModel from the provider and passes it to
 * proxyProvideMyIncomeActivityModel, which calls MyIncomeModule.provideMyIncomeActivityModel and
 * throws if the result is null.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyIncomeContract;
import com.brivarex.doctor.service.mvp.model.MyIncomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyIncomeModule_ProvideMyIncomeActivityModelFactory
    implements Factory<MyIncomeContract.Model> {
  private final MyIncomeModule module;

  private final Provider<MyIncomeModel> modelProvider;

  public MyIncomeModule_ProvideMyIncomeActivityModelFactory(
      MyIncomeModule module, Provider<MyIncomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyIncomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyIncomeContract.Model provideInstance(
      MyIncomeModule module, Provider<MyIncomeModel> modelProvider) {
    // Nothing is kept between calls, so each get() asks the provider again and calls the module
    // again.
    return proxyProvideMyIncomeActivityModel(module, modelProvider.get());
  }

  public static MyIncomeModule_ProvideMyIncomeActivityModelFactory create(
      MyIncomeModule module, Provider<MyIncomeModel> modelProvider) {
    return new MyIncomeModule_ProvideMyIncomeActivityModelFactory(module, modelProvider);
  }

  public static MyIncomeContract.Model proxyProvideMyIncomeActivityModel(
      MyIncomeModule instance, MyIncomeModel model) {
    // The module method returns its argument, so the returned object is the instance the provider
    // just supplied, and a null can only come from that provider.
    return Preconditions.checkNotNull(
        instance.provideMyIncomeActivityModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
