/*
 * Builds ServerTypeModel instances for Dagger. Each get call reads all three providers. The
 * repository manager is passed to the constructor, and then the members injector sets Gson and
 * Application on the new object. create only stores the providers. newServerTypeModel builds a
 * bare instance whose injected fields stay null until something sets them.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerTypeModel_Factory implements Factory<ServerTypeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServerTypeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ServerTypeModel get() {
    // A new model is built on every call. Any reuse comes from the scope of the binding that holds
    // this factory.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ServerTypeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come before the two injector calls because they write fields on this
    // instance.
    ServerTypeModel instance = new ServerTypeModel(repositoryManagerProvider.get());
    ServerTypeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ServerTypeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ServerTypeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ServerTypeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Leaves Gson and Application unset. Only the constructor argument is supplied.
   */
  public static ServerTypeModel newServerTypeModel(IRepositoryManager repositoryManager) {
    return new ServerTypeModel(repositoryManager);
  }
}
