/*
 * Produces the MyPatientContract.Model binding by taking a MyPatientModel from the provider and
 * routing it through MyPatientModule.provideMyPatientModel. get forwards to the static
 * provideInstance. That method calls the provider once and passes the result to
 * proxyProvideMyPatientModel, which applies the null check.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyPatientContract;
import com.brivarex.doctor.service.mvp.model.MyPatientModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyPatientModule_ProvideMyPatientModelFactory
    implements Factory<MyPatientContract.Model> {
  private final MyPatientModule module;

  /**
   * Read on each get call, so this factory adds no caching of its own on top of the provider.
   */
  private final Provider<MyPatientModel> modelProvider;

  public MyPatientModule_ProvideMyPatientModelFactory(
      MyPatientModule module, Provider<MyPatientModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyPatientContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyPatientContract.Model provideInstance(
      MyPatientModule module, Provider<MyPatientModel> modelProvider) {
    return proxyProvideMyPatientModel(module, modelProvider.get());
  }

  public static MyPatientModule_ProvideMyPatientModelFactory create(
      MyPatientModule module, Provider<MyPatientModel> modelProvider) {
    return new MyPatientModule_ProvideMyPatientModelFactory(module, modelProvider);
  }

  public static MyPatientContract.Model proxyProvideMyPatientModel(
      MyPatientModule instance, MyPatientModel model) {
    // Throws NullPointerException with this message if the module method returns null, which keeps
    // a non-nullable binding from ever yielding null.
    return Preconditions.checkNotNull(
        instance.provideMyPatientModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
