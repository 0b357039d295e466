/*
 * Builds YBHomePresenter objects from six providers. The model and view providers feed the
 * constructor. The error handler, application, image loader and app manager providers feed fields
 * set afterwards by YBHomePresenter_MembersInjector's static setters. get passes to
 * provideInstance, which constructs a new presenter on each call and asks each provider for a
 * value. create only stores the providers. newYBHomePresenter constructs without setting any of
 * the four fields.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.YBHomeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class YBHomePresenter_Factory implements Factory<YBHomePresenter> {
  private final Provider<YBHomeContract.Model> modelProvider;

  private final Provider<YBHomeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public YBHomePresenter_Factory(
      Provider<YBHomeContract.Model> modelProvider,
      Provider<YBHomeContract.View> rootViewProvider,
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
   * Passes the stored providers on, so get and the static path inject in the same way.
   */
  @Override
  public YBHomePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static YBHomePresenter provideInstance(
      Provider<YBHomeContract.Model> modelProvider,
      Provider<YBHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs first, so the four injected fields are still null while it runs.
    YBHomePresenter instance = new YBHomePresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in this order: error handler, application, image loader, app manager. Each
    // provider is asked exactly once per presenter.
    YBHomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    YBHomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    YBHomePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    YBHomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static YBHomePresenter_Factory create(
      Provider<YBHomeContract.Model> modelProvider,
      Provider<YBHomeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new YBHomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter whose four injected fields stay null unless set later.
   */
  public static YBHomePresenter newYBHomePresenter(
      YBHomeContract.Model model, YBHomeContract.View rootView) {
    return new YBHomePresenter(model, rootView);
  }
}
