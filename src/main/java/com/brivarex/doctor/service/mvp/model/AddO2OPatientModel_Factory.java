/*
 * Produces AddO2OPatientModel objects for the Dagger graph. get() forwards the three stored
 * providers to provideInstance, which builds the model with the repository manager and then sets
 * its Gson and Application fields through AddO2OPatientModel_MembersInjector. A new model is
 * returned each time, and whether its dependencies are shared is decided by the providers'
 * scoping.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddO2OPatientModel_Factory implements Factory<AddO2OPatientModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddO2OPatientModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddO2OPatientModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AddO2OPatientModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Each call constructs a new model, whose injected fields remain unset until the two setter
    // calls that follow.
    AddO2OPatientModel instance = new AddO2OPatientModel(repositoryManagerProvider.get());
    AddO2OPatientModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddO2OPatientModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Captures the providers only; resolution waits until get() is called.
   */
  public static AddO2OPatientModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddO2OPatientModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only creation: the Gson and Application fields are not assigned here.
   */
  public static AddO2OPatientModel newAddO2OPatientModel(IRepositoryManager repositoryManager) {
    return new AddO2OPatientModel(repositoryManager);
  }
}
