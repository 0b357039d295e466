/*
 * Builds RpPreviewPresenter for Dagger in the same way as the edit factory. The model and view
 * providers supply the constructor arguments, and the other four providers supply values that are
 * handed to the static inject methods of RpPreviewPresenter_MembersInjector. get() delegates to
 * provideInstance, create wraps the providers in a new factory, and newRpPreviewPresenter
 * constructs a presenter without those inject calls.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.RpPreviewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RpPreviewPresenter_Factory implements Factory<RpPreviewPresenter> {
  /**
   * Typed against RpPreviewContract, so this factory cannot be given the edit screen's model or
   * view.
   */
  private final Provider<RpPreviewContract.Model> modelProvider;

  private final Provider<RpPreviewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the six providers; none of them is resolved until get() is called.
   */
  public RpPreviewPresenter_Factory(
      Provider<RpPreviewContract.Model> modelProvider,
      Provider<RpPreviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public RpPreviewPresenter get() {
    // Every call resolves all six providers and builds a new presenter; no instance is cached
    // here.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static RpPreviewPresenter provideInstance(Provider<RpPreviewContract.Model> modelProvider, Provider<RpPreviewContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The presenter is constructed first and only then receives the four provided values, so its
    // constructor runs before those inject calls.
    RpPreviewPresenter instance = new RpPreviewPresenter(modelProvider.get(), rootViewProvider.get());
    RpPreviewPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RpPreviewPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RpPreviewPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RpPreviewPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static RpPreviewPresenter_Factory create(
      Provider<RpPreviewContract.Model> modelProvider,
      Provider<RpPreviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Static entry point taking the same six providers in the same order as the constructor.
    return new RpPreviewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static RpPreviewPresenter newRpPreviewPresenter(RpPreviewContract.Model model,
      RpPreviewContract.View rootView) {
    // Returns a presenter that has not gone through the four inject calls.
    return new RpPreviewPresenter(model, rootView);
  }
}
