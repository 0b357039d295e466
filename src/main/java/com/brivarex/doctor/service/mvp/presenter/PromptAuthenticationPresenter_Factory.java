/*
 * Builds PromptAuthenticationPresenter instances for Dagger by reading all six dependencies from
 * stored providers and passing them to the presenter's constructor in one step; there is no
 * separate field-injection phase. get forwards the stored providers to provideInstance, and create
 * wraps a fresh set of providers in a new factory. newPromptAuthenticationPresenter skips
 * providers entirely, for callers that already hold the values.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.PromptAuthenticationContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PromptAuthenticationPresenter_Factory implements Factory<PromptAuthenticationPresenter> {
  private final Provider<PromptAuthenticationContract.Model> modelProvider;

  private final Provider<PromptAuthenticationContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Storing providers instead of values defers resolution: nothing is created when the factory is
   * built, and each later get can receive different values from the providers.
   */
  public PromptAuthenticationPresenter_Factory(
      Provider<PromptAuthenticationContract.Model> modelProvider,
      Provider<PromptAuthenticationContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PromptAuthenticationPresenter get() {
    // Each call produces a new presenter; the factory keeps no instance between calls.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static PromptAuthenticationPresenter provideInstance(
      Provider<PromptAuthenticationContract.Model> modelProvider,
      Provider<PromptAuthenticationContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Java evaluates the six provider reads left to right. Their order matches the constructor's
    // parameters: model, view, handler, application, image loader, app manager.
    return new PromptAuthenticationPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static PromptAuthenticationPresenter_Factory create(
      Provider<PromptAuthenticationContract.Model> modelProvider,
      Provider<PromptAuthenticationContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new PromptAuthenticationPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This bypasses the providers and forwards the given values unchanged, so any null argument ends
   * up as a null field in the presenter.
   */
  public static PromptAuthenticationPresenter newPromptAuthenticationPresenter(
      PromptAuthenticationContract.Model model, PromptAuthenticationContract.View rootView,
      RxErrorHandler handler, Application application, ImageLoader imageLoader,
      AppManager appManager) {
    return new PromptAuthenticationPresenter(model, rootView, handler, application, imageLoader, appManager);
  }
}
