/*
 * Returns the EditProfileContract.View stored in an EditProfileModule through the chain get(),
 * provideInstance, then the proxy method that calls the module.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.EditProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditProfileModule_ProvideEditProfileViewFactory implements Factory<EditProfileContract.View> {
  private final EditProfileModule module;

  public EditProfileModule_ProvideEditProfileViewFactory(EditProfileModule module) {
    this.module = module;
  }

  @Override
  public EditProfileContract.View get() {
    return provideInstance(module);
  }

  public static EditProfileContract.View provideInstance(EditProfileModule module) {
    return proxyProvideEditProfileView(module);
  }

  /**
   * Only keeps the module; nothing is read from it yet.
   */
  public static EditProfileModule_ProvideEditProfileViewFactory create(EditProfileModule module) {
    return new EditProfileModule_ProvideEditProfileViewFactory(module);
  }

  public static EditProfileContract.View proxyProvideEditProfileView(EditProfileModule instance) {
    // An EditProfileModule built with a null view causes NullPointerException here, at the moment
    // the view is injected.
    return Preconditions.checkNotNull(
        instance.provideEditProfileView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
