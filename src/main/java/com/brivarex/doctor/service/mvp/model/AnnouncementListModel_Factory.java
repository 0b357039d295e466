/*
 * Builds AnnouncementListModel instances for the Dagger graph. get delegates to the static
 * provideInstance, which constructs the model from a repository manager and then sets its Gson and
 * Application fields through AnnouncementListModel_MembersInjector. create wraps three providers
 * in a new factory. newAnnouncementListModel builds a model from the constructor argument alone
 * and leaves the injected fields unset.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementListModel_Factory implements Factory<AnnouncementListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AnnouncementListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AnnouncementListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AnnouncementListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction has to come first because the two fields are written onto the finished
    // instance, so they stay null while the constructor runs.
    AnnouncementListModel instance = new AnnouncementListModel(repositoryManagerProvider.get());
    AnnouncementListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AnnouncementListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AnnouncementListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AnnouncementListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Unlike provideInstance, this leaves mGson and mApplication null until a members injector is
   * applied to the result.
   */
  public static AnnouncementListModel newAnnouncementListModel(IRepositoryManager repositoryManager) {
    return new AnnouncementListModel(repositoryManager);
  }
}
