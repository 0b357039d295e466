/*
 * Builds MyIncomePresenter objects by taking six dependencies from their Providers and passing
 * them to the presenter's constructor in a fixed order: model, view, RxErrorHandler, Application,
 * ImageLoader and AppManager. create wraps the providers once. Each get then forwards them to
 * provideInstance, which resolves every provider again and constructs a new presenter, so this
 * class never caches or reuses an earlier instance. newMyIncomePresenter builds the same object
 * from values that are already resolved and does not touch any provider.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.MyIncomeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyIncomePresenter_Factory implements Factory<MyIncomePresenter> {
  /**
   * The six provider fields are set once in the constructor and only read in get. Each one
   * supplies a value of a different type, so a swapped constructor argument is caught at compile
   * time.
   */
  private final Provider<MyIncomeContract.Model> modelProvider;

  private final Provider<MyIncomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyIncomePresenter_Factory(
      Provider<MyIncomeContract.Model> modelProvider,
      Provider<MyIncomeContract.View> rootViewProvider,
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
  public MyIncomePresenter get() {
    // Delegates to the static method so that building a presenter from this instance's providers
    // and from providers held elsewhere follows the same path.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static MyIncomePresenter provideInstance(
      Provider<MyIncomeContract.Model> modelProvider,
      Provider<MyIncomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Each provider is asked for its value at the moment of construction. Whether two calls
    // receive the same model or handler object therefore depends on the providers passed in, not
    // on this class.
    return new MyIncomePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static MyIncomePresenter_Factory create(
      Provider<MyIncomeContract.Model> modelProvider,
      Provider<MyIncomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyIncomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * For callers that already hold the dependencies. No provider is consulted, so any scoping the
   * providers would apply is skipped.
   */
  public static MyIncomePresenter newMyIncomePresenter(
      MyIncomeContract.Model model,
      MyIncomeContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new MyIncomePresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }
}
