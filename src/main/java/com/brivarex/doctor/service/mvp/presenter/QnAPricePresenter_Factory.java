/*
 * Creates QnAPricePresenter instances for Dagger. All six dependencies are resolved from stored
 * providers and passed to the presenter's constructor, so a presenter is complete as soon as it is
 * returned. get and provideInstance take that provider path. create builds a factory around a
 * given set of providers, and newQnAPricePresenter constructs directly from values the caller
 * already holds.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.QnAPriceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QnAPricePresenter_Factory implements Factory<QnAPricePresenter> {
  private final Provider<QnAPriceContract.Model> modelProvider;

  private final Provider<QnAPriceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only the providers are kept, so the model, view and helpers are resolved when get runs and not
   * when the factory is built.
   */
  public QnAPricePresenter_Factory(
      Provider<QnAPriceContract.Model> modelProvider,
      Provider<QnAPriceContract.View> rootViewProvider,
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
  public QnAPricePresenter get() {
    // A new presenter is built on every call, with no instance cached in the factory.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static QnAPricePresenter provideInstance(
      Provider<QnAPriceContract.Model> modelProvider,
      Provider<QnAPriceContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // The providers are read in constructor parameter order: model, view, handler, application,
    // image loader, app manager. That order must stay aligned with the constructor if either
    // changes.
    return new QnAPricePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static QnAPricePresenter_Factory create(
      Provider<QnAPriceContract.Model> modelProvider,
      Provider<QnAPriceContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new QnAPricePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * No provider is involved here. Every argument, including a null one, goes straight into the
   * presenter's constructor.
   */
  public static QnAPricePresenter newQnAPricePresenter(QnAPriceContract.Model model,
      QnAPriceContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    return new QnAPricePresenter(model, rootView, handler, application, imageLoader, appManager);
  }
}
