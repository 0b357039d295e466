/*
 * Supplies InviteDownloadContract.Model as a Dagger Factory. get() calls provideInstance with the
 * stored module and provider. That method resolves an InviteDownloadModel, then hands it to
 * proxyProvideInviteDownloadModel, which calls InviteDownloadModule.provideInviteDownloadModel and
 * turns a null result into a NullPointerException.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.InviteDownloadContract;
import com.brivarex.doctor.service.mvp.model.InviteDownloadModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteDownloadModule_ProvideInviteDownloadModelFactory
    implements Factory<InviteDownloadContract.Model> {
  private final InviteDownloadModule module;

  private final Provider<InviteDownloadModel> modelProvider;

  public InviteDownloadModule_ProvideInviteDownloadModelFactory(
      InviteDownloadModule module, Provider<InviteDownloadModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public InviteDownloadContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static InviteDownloadContract.Model provideInstance(
      InviteDownloadModule module, Provider<InviteDownloadModel> modelProvider) {
    // The order matters: the model is resolved before the module runs, because the module method
    // needs it as its argument. No result is stored, so each get() resolves a model again.
    return proxyProvideInviteDownloadModel(module, modelProvider.get());
  }

  public static InviteDownloadModule_ProvideInviteDownloadModelFactory create(
      InviteDownloadModule module, Provider<InviteDownloadModel> modelProvider) {
    return new InviteDownloadModule_ProvideInviteDownloadModelFactory(module, modelProvider);
  }

  public static InviteDownloadContract.Model proxyProvideInviteDownloadModel(
      InviteDownloadModule instance, InviteDownloadModel model) {
    // The module passes its argument straight through, so a null here can only come from the model
    // provider.
    return Preconditions.checkNotNull(
        instance.provideInviteDownloadModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
