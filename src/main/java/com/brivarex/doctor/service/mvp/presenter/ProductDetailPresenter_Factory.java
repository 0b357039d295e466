/*
 * Builds ProductDetailPresenter instances for Dagger in two steps. The constructor receives the
 * model and the view, and the four remaining dependencies are then written into the presenter's
 * fields through the static setters of ProductDetailPresenter_MembersInjector. get hands the
 * stored providers to provideInstance, and create wraps a set of providers in a new factory.
 * newProductDetailPresenter builds a presenter from the two constructor arguments alone and leaves
 * the injected fields unset.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.ProductDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductDetailPresenter_Factory implements Factory<ProductDetailPresenter> {
  private final Provider<ProductDetailContract.Model> modelProvider;

  private final Provider<ProductDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The providers are only stored here; nothing is resolved until get is called.
   */
  public ProductDetailPresenter_Factory(Provider<ProductDetailContract.Model> modelProvider,
      Provider<ProductDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public ProductDetailPresenter get() {
    // Each call reads all six providers and returns a new presenter. The factory itself caches
    // nothing.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ProductDetailPresenter provideInstance(
      Provider<ProductDetailContract.Model> modelProvider,
      Provider<ProductDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The object must exist before its fields can be set, so the constructor runs first.
    // mErrorHandler, mApplication, mImageLoader and mAppManager stay null until the four setter
    // calls below have run.
    ProductDetailPresenter instance = new ProductDetailPresenter(modelProvider.get(), rootViewProvider.get());
    ProductDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ProductDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ProductDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ProductDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ProductDetailPresenter_Factory create(
      Provider<ProductDetailContract.Model> modelProvider,
      Provider<ProductDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ProductDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * The presenter returned here has null mErrorHandler, mApplication, mImageLoader and mAppManager
   * unless the caller injects them afterwards, for example through
   * ProductDetailPresenter_MembersInjector.
   */
  public static ProductDetailPresenter newProductDetailPresenter(
      ProductDetailContract.Model model, ProductDetailContract.View rootView) {
    return new ProductDetailPresenter(model, rootView);
  }
}
