/*
 * Builds YBInServicePresenter objects from six providers. The model and view go to the
 * constructor. The error handler, application, image loader and app manager are then placed in
 * fields through YBInServicePresenter_MembersInjector's static setters. get passes to
 * provideInstance, which constructs a new presenter on every call and asks each provider once.
 * create only stores the providers. newYBInServicePresenter skips the field setters entirely.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.YBInServiceContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class YBInServicePresenter_Factory implements Factory<YBInServicePresenter> {
  private final Provider<YBInServiceContract.Model> modelProvider;

  private final Provider<YBInServiceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public YBInServicePresenter_Factory(
      Provider<YBInServiceContract.Model> modelProvider,
      Provider<YBInServiceContract.View> rootViewProvider,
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
  public YBInServicePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static YBInServicePresenter provideInstance(
      Provider<YBInServiceContract.Model> modelProvider,
      Provider<YBInServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before the setters. A method called this early, such as a request,
    // would find mErrorHandler still null when it creates its subscriber.
    YBInServicePresenter instance =
        new YBInServicePresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in a fixed order: error handler, application, image loader, app manager. Each
    // setter only assigns its field.
    YBInServicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    YBInServicePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    YBInServicePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    YBInServicePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static YBInServicePresenter_Factory create(
      Provider<YBInServiceContract.Model> modelProvider,
      Provider<YBInServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new YBInServicePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * A presenter from here keeps a null error handler, application, image loader and app manager
   * until they are set by other code.
   */
  public static YBInServicePresenter newYBInServicePresenter(
      YBInServiceContract.Model model, YBInServiceContract.View rootView) {
    return new YBInServicePresenter(model, rootView);
  }
}
