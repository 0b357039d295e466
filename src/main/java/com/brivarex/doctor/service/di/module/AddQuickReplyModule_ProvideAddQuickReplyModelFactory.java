/*
 * Supplies AddQuickReplyContract.Model by taking an AddQuickReplyModel from an injected provider
 * and passing it through AddQuickReplyModule's provides method. get delegates to the static
 * provideInstance, which resolves the provider and calls proxyProvideAddQuickReplyModel; create is
 * a static shortcut for the constructor. Because the module's result goes through a not-null
 * check, a null model throws NullPointerException instead of reaching the caller.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AddQuickReplyContract;
import com.brivarex.doctor.service.mvp.model.AddQuickReplyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddQuickReplyModule_ProvideAddQuickReplyModelFactory implements Factory<AddQuickReplyContract.Model> {
  private final AddQuickReplyModule module;

  private final Provider<AddQuickReplyModel> modelProvider;

  public AddQuickReplyModule_ProvideAddQuickReplyModelFactory(
      AddQuickReplyModule module, Provider<AddQuickReplyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddQuickReplyContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AddQuickReplyContract.Model provideInstance(
      AddQuickReplyModule module, Provider<AddQuickReplyModel> modelProvider) {
    // The provider is asked again on every call; this class keeps no instance between calls.
    return proxyProvideAddQuickReplyModel(module, modelProvider.get());
  }

  public static AddQuickReplyModule_ProvideAddQuickReplyModelFactory create(
      AddQuickReplyModule module, Provider<AddQuickReplyModel> modelProvider) {
    return new AddQuickReplyModule_ProvideAddQuickReplyModelFactory(module, modelProvider);
  }

  public static AddQuickReplyContract.Model proxyProvideAddQuickReplyModel(
      AddQuickReplyModule instance, AddQuickReplyModel model) {
    return Preconditions.checkNotNull(
        instance.provideAddQuickReplyModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
