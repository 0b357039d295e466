/*
 * Supplies ServerTypePresenter instances from six stored providers. get() resolves the model and
 * view for the constructor, then resolves the other four and writes them into the new presenter
 * through ServerTypePresenter_MembersInjector's static setters. create builds the factory,
 * provideInstance is the shared building routine, and newServerTypePresenter makes an instance
 * whose injected fields are left empty.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.ServerTypeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ServerTypePresenter_Factory implements Factory<ServerTypePresenter> {
  /**
   * Used for the presenter's constructor arguments.
   */
  private final Provider<ServerTypeContract.Model> modelProvider;

  private final Provider<ServerTypeContract.View> rootViewProvider;

  /**
   * Used for the fields set after construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ServerTypePresenter_Factory(
      Provider<ServerTypeContract.Model> modelProvider,
      Provider<ServerTypeContract.View> rootViewProvider,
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
  public ServerTypePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ServerTypePresenter provideInstance(
      Provider<ServerTypeContract.Model> modelProvider,
      Provider<ServerTypeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction comes first because the setters below write into this instance.
    ServerTypePresenter instance =
        new ServerTypePresenter(modelProvider.get(), rootViewProvider.get());
    // The order is error handler, application, image loader, app manager, the same as
    // ServerTypePresenter_MembersInjector.injectMembers; if any get() throws, no presenter is
    // returned.
    ServerTypePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ServerTypePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ServerTypePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ServerTypePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ServerTypePresenter_Factory create(
      Provider<ServerTypeContract.Model> modelProvider,
      Provider<ServerTypeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Stores the providers without calling them; nothing is resolved until get().
    return new ServerTypePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection, so mErrorHandler, mApplication, mImageLoader and mAppManager must be
   * set before any request method runs, because each request passes mErrorHandler to its
   * subscriber.
   */
  public static ServerTypePresenter newServerTypePresenter(
      ServerTypeContract.Model model, ServerTypeContract.View rootView) {
    return new ServerTypePresenter(model, rootView);
  }
}
