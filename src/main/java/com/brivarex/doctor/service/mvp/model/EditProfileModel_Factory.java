/*
 * Builds EditProfileModel objects that need only an IRepositoryManager. get delegates to
 * provideInstance, which makes a new model on every call. create wraps a provider in a factory.
 * newEditProfileModel builds a model from a manager the caller already holds.
 */
package com.brivarex.doctor.service.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditProfileModel_Factory implements Factory<EditProfileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EditProfileModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EditProfileModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  // The provider is asked once per call. Two calls give two distinct models, which may share a
  // manager if the provider returns the same one.
  public static EditProfileModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EditProfileModel(repositoryManagerProvider.get());
  }

  public static EditProfileModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EditProfileModel_Factory(repositoryManagerProvider);
  }

  // Takes the manager directly, with no provider involved.
  public static EditProfileModel newEditProfileModel(IRepositoryManager repositoryManager) {
    return new EditProfileModel(repositoryManager);
  }
}
