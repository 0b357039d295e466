/*
 * Builds CommonChinesePrescriptionPresenter for Dagger from six providers. get forwards to
 * provideInstance. provideInstance calls the constructor with the model and view, then assigns the
 * four injected fields through CommonChinesePrescriptionPresenter_MembersInjector's static
 * setters. create wraps the providers in a factory. newCommonChinesePrescriptionPresenter only
 * runs the constructor.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.CommonChinesePrescriptionContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommonChinesePrescriptionPresenter_Factory
    implements Factory<CommonChinesePrescriptionPresenter> {
  /**
   * Feeds the constructor together with rootViewProvider; the remaining providers feed the fields.
   */
  private final Provider<CommonChinesePrescriptionContract.Model> modelProvider;

  private final Provider<CommonChinesePrescriptionContract.View> rootViewProvider;

  /**
   * The presenter passes this handler to both of its subscribers, so it needs a value before any
   * request starts.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers; none is resolved until get.
   */
  public CommonChinesePrescriptionPresenter_Factory(
      Provider<CommonChinesePrescriptionContract.Model> modelProvider,
      Provider<CommonChinesePrescriptionContract.View> rootViewProvider,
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

  /**
   * Each call yields a new presenter and asks all six providers again.
   */
  @Override
  public CommonChinesePrescriptionPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Construction comes first because the setters assign fields on an existing instance. Each
   * provider is called exactly once. If any throws, no presenter is returned.
   */
  public static CommonChinesePrescriptionPresenter provideInstance(
      Provider<CommonChinesePrescriptionContract.Model> modelProvider,
      Provider<CommonChinesePrescriptionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    CommonChinesePrescriptionPresenter instance =
        new CommonChinesePrescriptionPresenter(modelProvider.get(), rootViewProvider.get());
    CommonChinesePrescriptionPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    CommonChinesePrescriptionPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    CommonChinesePrescriptionPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    CommonChinesePrescriptionPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * A static entry point that returns the factory without building anything.
   */
  public static CommonChinesePrescriptionPresenter_Factory create(
      Provider<CommonChinesePrescriptionContract.Model> modelProvider,
      Provider<CommonChinesePrescriptionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CommonChinesePrescriptionPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The four fields stay null here. A request made before they are assigned hands a null handler
   * to its subscriber.
   */
  public static CommonChinesePrescriptionPresenter newCommonChinesePrescriptionPresenter(
      CommonChinesePrescriptionContract.Model model,
      CommonChinesePrescriptionContract.View rootView) {
    return new CommonChinesePrescriptionPresenter(model, rootView);
  }
}
