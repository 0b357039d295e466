/*
 * Dagger factory that builds the order-pool presenter. The constructor receives the model and
 * view, then the members injector sets the five remaining collaborators one after another before
 * the instance is returned. get() builds a new presenter from the stored providers on every call.
 * create wraps the providers, and newOrderPoolPresenter builds a presenter with no field
 * injection.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.OrderPoolContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one provider per dependency, and none of them is resolved until get is called.
 */
public final class OrderPoolPresenter_Factory implements Factory<OrderPoolPresenter> {
  private final Provider<OrderPoolContract.Model> modelProvider;

  private final Provider<OrderPoolContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public OrderPoolPresenter_Factory(
      Provider<OrderPoolContract.Model> modelProvider,
      Provider<OrderPoolContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public OrderPoolPresenter get() {
    // Each call resolves every provider again and returns a separate presenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGsonProvider);
  }

  public static OrderPoolPresenter provideInstance(
      Provider<OrderPoolContract.Model> modelProvider,
      Provider<OrderPoolContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    // Field injection follows construction, so the injected fields are null while the constructor
    // runs.
    OrderPoolPresenter instance =
        new OrderPoolPresenter(modelProvider.get(), rootViewProvider.get());
    OrderPoolPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    OrderPoolPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    OrderPoolPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    OrderPoolPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    OrderPoolPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no presenter is built until get is called.
   */
  public static OrderPoolPresenter_Factory create(
      Provider<OrderPoolContract.Model> modelProvider,
      Provider<OrderPoolContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new OrderPoolPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        mGsonProvider);
  }

  /**
   * Returns a presenter whose injected fields stay null, which leaves their injection to the
   * caller.
   */
  public static OrderPoolPresenter newOrderPoolPresenter(OrderPoolContract.Model model,
      OrderPoolContract.View rootView) {
    return new OrderPoolPresenter(model, rootView);
  }
}
