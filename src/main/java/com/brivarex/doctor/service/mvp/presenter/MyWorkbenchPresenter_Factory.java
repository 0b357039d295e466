/*
 * Supplies MyWorkbenchPresenter instances to Dagger by holding six providers that match the
 * presenter's constructor parameters. A factory is made through create or the constructor, which
 * only stores the providers. get then resolves all six on each call and hands them to
 * provideInstance, giving a fresh presenter every time. newMyWorkbenchPresenter offers the same
 * construction for callers that already hold the resolved objects.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.MyWorkbenchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no presenter between calls; any sharing of one instance has to come from a scope outside
 * this class.
 */
public final class MyWorkbenchPresenter_Factory implements Factory<MyWorkbenchPresenter> {
  private final Provider<MyWorkbenchContract.Model> modelProvider;

  private final Provider<MyWorkbenchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MyWorkbenchPresenter_Factory(
      Provider<MyWorkbenchContract.Model> modelProvider,
      Provider<MyWorkbenchContract.View> rootViewProvider,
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
  public MyWorkbenchPresenter get() {
    // Each call goes through provideInstance, so the factory and the static path build presenters
    // identically.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Resolves the providers one after another as constructor arguments: model, view, error handler,
   * application, image loader, app manager. A provider that throws stops construction before the
   * presenter exists.
   */
  public static MyWorkbenchPresenter provideInstance(
      Provider<MyWorkbenchContract.Model> modelProvider,
      Provider<MyWorkbenchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyWorkbenchPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so nothing is fetched until get runs.
   */
  public static MyWorkbenchPresenter_Factory create(
      Provider<MyWorkbenchContract.Model> modelProvider,
      Provider<MyWorkbenchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyWorkbenchPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Bypasses providers and passes the given objects straight to the presenter constructor in the
   * same parameter order.
   */
  public static MyWorkbenchPresenter newMyWorkbenchPresenter(
      MyWorkbenchContract.Model model,
      MyWorkbenchContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new MyWorkbenchPresenter(model, rootView, handler, application, imageLoader, appManager);
  }
}
