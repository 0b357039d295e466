/*
 * Produces EditProfileContract.Model by taking an EditProfileModel from modelProvider and passing
 * it through EditProfileModule.provideEditProfileModel. get() and the static provideInstance take
 * the same route, and the proxy method finishes each route with a null check. create() only pairs
 * a module with a provider.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.EditProfileContract;
import com.brivarex.doctor.service.mvp.model.EditProfileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditProfileModule_ProvideEditProfileModelFactory implements Factory<EditProfileContract.Model> {
  private final EditProfileModule module;

  private final Provider<EditProfileModel> modelProvider;

  public EditProfileModule_ProvideEditProfileModelFactory(
      EditProfileModule module, Provider<EditProfileModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EditProfileContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static EditProfileContract.Model provideInstance(
      EditProfileModule module, Provider<EditProfileModel> modelProvider) {
    // The provider is consulted on every call, so instance reuse depends on how EditProfileModel
    // is bound.
    return proxyProvideEditProfileModel(module, modelProvider.get());
  }

  public static EditProfileModule_ProvideEditProfileModelFactory create(
      EditProfileModule module, Provider<EditProfileModel> modelProvider) {
    return new EditProfileModule_ProvideEditProfileModelFactory(module, modelProvider);
  }

  public static EditProfileContract.Model proxyProvideEditProfileModel(
      EditProfileModule instance, EditProfileModel model) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideEditProfileModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
