/*
 * Creates AuthenticationPassPresenter objects for the Dagger graph from six providers: model,
 * view, RxErrorHandler, Application, ImageLoader and AppManager. get hands the stored providers to
 * the static provideInstance, which resolves each one once and calls the presenter's constructor
 * in that same order. create builds the factory from providers, and newAuthenticationPassPresenter
 * takes resolved values instead. All wiring goes through the constructor, so no members-injection
 * step follows.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.AuthenticationPassContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AuthenticationPassPresenter_Factory implements Factory<AuthenticationPassPresenter> {
  private final Provider<AuthenticationPassContract.Model> modelProvider;

  private final Provider<AuthenticationPassContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until get is called, so building the factory
   * does not create the model or the view.
   */
  public AuthenticationPassPresenter_Factory(
      Provider<AuthenticationPassContract.Model> modelProvider,
      Provider<AuthenticationPassContract.View> rootViewProvider,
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

  /**
   * Every call builds a new presenter, and this factory keeps no instance between calls.
   */
  @Override
  public AuthenticationPassPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static AuthenticationPassPresenter provideInstance(
      Provider<AuthenticationPassContract.Model> modelProvider,
      Provider<AuthenticationPassContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Arguments are resolved left to right, so the model provider is asked before the view
    // provider. If any provider throws, construction stops before the presenter exists.
    return new AuthenticationPassPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static AuthenticationPassPresenter_Factory create(
      Provider<AuthenticationPassContract.Model> modelProvider,
      Provider<AuthenticationPassContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AuthenticationPassPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * For callers that already hold all six values. The argument order is the same as in
   * provideInstance and the constructor.
   */
  public static AuthenticationPassPresenter newAuthenticationPassPresenter(
      AuthenticationPassContract.Model model,
      AuthenticationPassContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new AuthenticationPassPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }
}
