/*
 * Builds MyQRcodePresenter instances for Dagger from six providers, one for each constructor
 * argument. create stores the providers in a new factory. get resolves every provider afresh and
 * passes the results to provideInstance in constructor order. newMyQRcodePresenter skips providers
 * entirely and takes ready values. get keeps no instance itself, so every call constructs a new
 * presenter.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.MyQRcodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The provider fields are final and set once in the constructor, so one factory always draws from
 * the same six sources.
 */
public final class MyQRcodePresenter_Factory implements Factory<MyQRcodePresenter> {
  private final Provider<MyQRcodeContract.Model> modelProvider;

  private final Provider<MyQRcodeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyQRcodePresenter_Factory(
      Provider<MyQRcodeContract.Model> modelProvider,
      Provider<MyQRcodeContract.View> rootViewProvider,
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
  public MyQRcodePresenter get() {
    // Delegates to the static method so the instance and static paths share one construction
    // order.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Calls each provider's get exactly once, in the order model, view, handler, application, image
   * loader, app manager. A provider with side effects is therefore consulted at this moment and in
   * this sequence.
   */
  public static MyQRcodePresenter provideInstance(
      Provider<MyQRcodeContract.Model> modelProvider,
      Provider<MyQRcodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyQRcodePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor: it only stores the providers and resolves none of them
   * until get is called.
   */
  public static MyQRcodePresenter_Factory create(
      Provider<MyQRcodeContract.Model> modelProvider,
      Provider<MyQRcodeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyQRcodePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds a presenter from already resolved values with no provider involved, passing them
   * straight to the constructor.
   */
  public static MyQRcodePresenter newMyQRcodePresenter(
      MyQRcodeContract.Model model,
      MyQRcodeContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new MyQRcodePresenter(model, rootView, handler, application, imageLoader, appManager);
  }
}
