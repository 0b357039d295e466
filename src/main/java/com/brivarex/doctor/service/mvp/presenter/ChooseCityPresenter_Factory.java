/*
 * Supplies ChooseCityPresenter objects in two steps. The model and the view go into the
 * constructor, and the error handler, application, image loader and app manager are then written
 * into the presenter's fields through ChooseCityPresenter_MembersInjector. get and provideInstance
 * do the full build every time, so each call yields a separate presenter. newChooseCityPresenter
 * skips the field step.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.ChooseCityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChooseCityPresenter_Factory implements Factory<ChooseCityPresenter> {
  private final Provider<ChooseCityContract.Model> modelProvider;

  private final Provider<ChooseCityContract.View> rootViewProvider;

  /**
   * These four providers feed fields, not constructor arguments, so they are used only after the
   * presenter exists.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ChooseCityPresenter_Factory(Provider<ChooseCityContract.Model> modelProvider,
      Provider<ChooseCityContract.View> rootViewProvider,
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
  public ChooseCityPresenter get() {
    // Delegates to the static provideInstance so the same build steps can run without a factory
    // object.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ChooseCityPresenter provideInstance(
      Provider<ChooseCityContract.Model> modelProvider,
      Provider<ChooseCityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view are resolved first, since the constructor cannot run without them.
    ChooseCityPresenter instance = new ChooseCityPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager.
    // chooseNextLevel needs mErrorHandler to be set before it is called.
    ChooseCityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ChooseCityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ChooseCityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ChooseCityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ChooseCityPresenter_Factory create(Provider<ChooseCityContract.Model> modelProvider,
      Provider<ChooseCityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Stores the providers without resolving any of them.
    return new ChooseCityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ChooseCityPresenter newChooseCityPresenter(ChooseCityContract.Model model,
      ChooseCityContract.View rootView) {
    // The returned presenter has all four injected fields null. The caller must fill them, at
    // least the error handler, before calling chooseNextLevel.
    return new ChooseCityPresenter(model, rootView);
  }
}
