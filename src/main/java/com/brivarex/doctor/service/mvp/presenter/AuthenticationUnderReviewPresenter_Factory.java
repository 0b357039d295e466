/*
 * Supplies AuthenticationUnderReviewPresenter objects to the dependency graph by passing all six
 * collaborators straight into the presenter's constructor. Each call to get resolves every stored
 * provider and returns a new presenter. Whether the collaborators are shared between presenters
 * depends on how the providers given to create are scoped. Nothing is assigned after construction,
 * so the presenter is complete as soon as its constructor returns.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.AuthenticationUnderReviewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AuthenticationUnderReviewPresenter_Factory implements Factory<AuthenticationUnderReviewPresenter> {
  /**
   * The providers are only stored here and read in get. None is resolved when the factory is
   * built, so a dependency is first requested when a presenter is.
   */
  private final Provider<AuthenticationUnderReviewContract.Model> modelProvider;

  private final Provider<AuthenticationUnderReviewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AuthenticationUnderReviewPresenter_Factory(
      Provider<AuthenticationUnderReviewContract.Model> modelProvider,
      Provider<AuthenticationUnderReviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AuthenticationUnderReviewPresenter get() {
    // Delegates to the static provideInstance, so code that holds the providers but not a factory
    // can use the same wiring.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static AuthenticationUnderReviewPresenter provideInstance(
      Provider<AuthenticationUnderReviewContract.Model> modelProvider,
      Provider<AuthenticationUnderReviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are resolved left to right in the constructor's parameter order: model, view,
    // error handler, application, image loader, app manager. If any of them throws, no presenter
    // is created.
    return new AuthenticationUnderReviewPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static AuthenticationUnderReviewPresenter_Factory create(
      Provider<AuthenticationUnderReviewContract.Model> modelProvider,
      Provider<AuthenticationUnderReviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers and calls none of them.
    return new AuthenticationUnderReviewPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static AuthenticationUnderReviewPresenter newAuthenticationUnderReviewPresenter(
      AuthenticationUnderReviewContract.Model model,
      AuthenticationUnderReviewContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    // Builds a presenter from values the caller already holds, with no providers involved.
    return new AuthenticationUnderReviewPresenter(model, rootView, handler, application, imageLoader, appManager);
  }
}
