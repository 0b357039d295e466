/*
 * Supplies InviteDownloadContract.View by calling provideInviteDownloadView on the held module. No
 * other provider is involved, so create takes just the module.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.InviteDownloadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteDownloadModule_ProvideInviteDownloadViewFactory
    implements Factory<InviteDownloadContract.View> {
  private final InviteDownloadModule module;

  public InviteDownloadModule_ProvideInviteDownloadViewFactory(InviteDownloadModule module) {
    this.module = module;
  }

  @Override
  public InviteDownloadContract.View get() {
    return provideInstance(module);
  }

  public static InviteDownloadContract.View provideInstance(InviteDownloadModule module) {
    return proxyProvideInviteDownloadView(module);
  }

  public static InviteDownloadModule_ProvideInviteDownloadViewFactory create(
      InviteDownloadModule module) {
    return new InviteDownloadModule_ProvideInviteDownloadViewFactory(module);
  }

  public static InviteDownloadContract.View proxyProvideInviteDownloadView(
      InviteDownloadModule instance) {
    // provideInviteDownloadView returns the view saved in the module's constructor. If that view
    // was null, this throws NullPointerException with the fixed message instead of returning it.
    return Preconditions.checkNotNull(
        instance.provideInviteDownloadView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
