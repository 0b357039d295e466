/*
 * Builds AddQuickReplyModel objects for Dagger. The constructor receives the repository manager,
 * and AddQuickReplyModel_MembersInjector's static setters then assign the Gson and Application
 * fields. The factory keeps its three providers from creation and resolves them anew on each
 * get(). Every call therefore yields a separate model, while any sharing of dependencies comes
 * from the providers' scopes.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddQuickReplyModel_Factory implements Factory<AddQuickReplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddQuickReplyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddQuickReplyModel get() {
    // Resolves each provider once through the static builder and returns the new model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AddQuickReplyModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come before the setters below; until they run, the model's Gson and
    // Application fields are unset.
    AddQuickReplyModel instance = new AddQuickReplyModel(repositoryManagerProvider.get());
    AddQuickReplyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddQuickReplyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddQuickReplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddQuickReplyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model from the repository manager alone, so field injection is left to the caller.
   */
  public static AddQuickReplyModel newAddQuickReplyModel(IRepositoryManager repositoryManager) {
    return new AddQuickReplyModel(repositoryManager);
  }
}
