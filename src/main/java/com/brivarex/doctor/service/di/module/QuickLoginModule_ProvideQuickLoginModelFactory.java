/*
 * Produces QuickLoginContract.Model by fetching a QuickLoginModel from modelProvider and passing
 * it to QuickLoginModule.provideQuickLoginModel. get() and the static provideInstance follow the
 * same path into proxyProvideQuickLoginModel, which rejects null.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.QuickLoginContract;
import com.brivarex.doctor.service.mvp.model.QuickLoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickLoginModule_ProvideQuickLoginModelFactory implements Factory<QuickLoginContract.Model> {
  private final QuickLoginModule module;
  private final Provider<QuickLoginModel> modelProvider;

  public QuickLoginModule_ProvideQuickLoginModelFactory(QuickLoginModule module, Provider<QuickLoginModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public QuickLoginContract.Model get() {
      return provideInstance(module, modelProvider);
  }

  public static QuickLoginContract.Model provideInstance(QuickLoginModule module, Provider<QuickLoginModel> modelProvider) {
    // modelProvider.get() runs on each call, because the factory keeps no instance.
    return proxyProvideQuickLoginModel(module, modelProvider.get());
  }

  public static QuickLoginModule_ProvideQuickLoginModelFactory create(QuickLoginModule module, Provider<QuickLoginModel> modelProvider) {
    return new QuickLoginModule_ProvideQuickLoginModelFactory(module, modelProvider);
  }

  public static QuickLoginContract.Model proxyProvideQuickLoginModel(QuickLoginModule instance, QuickLoginModel model) {
    return Preconditions.checkNotNull(instance.provideQuickLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
