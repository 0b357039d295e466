/*
 * Produces AuthenticationUnderReviewModel instances for the Dagger graph. get forwards the stored
 * repository-manager, Gson and Application providers to provideInstance. provideInstance resolves
 * each provider once and passes the results to the constructor. create wraps providers in a new
 * factory, while newAuthenticationUnderReviewModel builds a model straight from already resolved
 * values.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationUnderReviewModel_Factory
    implements Factory<AuthenticationUnderReviewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AuthenticationUnderReviewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthenticationUnderReviewModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static AuthenticationUnderReviewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // A fresh model comes out of every call, and all three dependencies go in through the
    // constructor. Their order here has to match the constructor's parameter order.
    return new AuthenticationUnderReviewModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static AuthenticationUnderReviewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AuthenticationUnderReviewModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * No field injection is needed afterwards, because the constructor sets every field this model
   * has.
   */
  public static AuthenticationUnderReviewModel newAuthenticationUnderReviewModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new AuthenticationUnderReviewModel(repositoryManager, gson, application);
  }
}
