/*
 * Builds IdAuthenticatePresenter instances for Dagger by pulling one value from each of six
 * providers and passing them to the presenter's constructor. The instance get() path and the
 * static provideInstance path share the same construction, so a graph can either hold a factory
 * made by create() or call provideInstance with its own providers. newIdAuthenticatePresenter
 * skips providers entirely for callers that already hold the six values. No field injection
 * follows construction here, so everything the presenter receives arrives through its constructor.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.IdAuthenticateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class IdAuthenticatePresenter_Factory implements Factory<IdAuthenticatePresenter> {
  /**
   * Providers are kept rather than resolved values, so each get() resolves all six again; whether
   * that yields new objects depends on each provider's own scoping.
   */
  private final Provider<IdAuthenticateContract.Model> modelProvider;

  private final Provider<IdAuthenticateContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public IdAuthenticatePresenter_Factory(Provider<IdAuthenticateContract.Model> modelProvider,
      Provider<IdAuthenticateContract.View> rootViewProvider,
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
  public IdAuthenticatePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static IdAuthenticatePresenter provideInstance(
      Provider<IdAuthenticateContract.Model> modelProvider,
      Provider<IdAuthenticateContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Java evaluates these get() calls left to right, so the model is resolved first and the app
    // manager last, matching the constructor's parameter order.
    return new IdAuthenticatePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static IdAuthenticatePresenter_Factory create(
      Provider<IdAuthenticateContract.Model> modelProvider,
      Provider<IdAuthenticateContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new IdAuthenticatePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Direct construction with already resolved values; it reads no provider and does no other
   * setup.
   */
  public static IdAuthenticatePresenter newIdAuthenticatePresenter(
      IdAuthenticateContract.Model model,
      IdAuthenticateContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new IdAuthenticatePresenter(model, rootView, handler, application, imageLoader, appManager);
  }
}
