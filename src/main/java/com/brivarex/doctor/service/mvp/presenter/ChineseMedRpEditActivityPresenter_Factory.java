/*
 * Creates ChineseMedRpEditActivityPresenter by constructing it with the model and the view, then
 * assigning its four remaining collaborators through the static setters of
 * ChineseMedRpEditActivityPresenter_MembersInjector. get delegates to provideInstance, which
 * resolves every provider once per call, so each get yields a new presenter filled with whatever
 * the providers return at that moment. create and the constructor only store providers.
 * newChineseMedRpEditActivityPresenter builds a presenter from resolved values and leaves the
 * injected fields unset.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.ChineseMedRpEditActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChineseMedRpEditActivityPresenter_Factory implements Factory<ChineseMedRpEditActivityPresenter> {
  private final Provider<ChineseMedRpEditActivityContract.Model> modelProvider;

  private final Provider<ChineseMedRpEditActivityContract.View> rootViewProvider;

  /**
   * These four providers feed fields rather than constructor parameters, so they are used only
   * after the instance exists.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ChineseMedRpEditActivityPresenter_Factory(
      Provider<ChineseMedRpEditActivityContract.Model> modelProvider,
      Provider<ChineseMedRpEditActivityContract.View> rootViewProvider,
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
  public ChineseMedRpEditActivityPresenter get() {
    // No caching: every call repeats construction and all four field assignments.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ChineseMedRpEditActivityPresenter provideInstance(
      Provider<ChineseMedRpEditActivityContract.Model> modelProvider,
      Provider<ChineseMedRpEditActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view are resolved first because the constructor needs them. The other providers
    // are called only once there is an instance whose fields they can fill.
    ChineseMedRpEditActivityPresenter instance = new ChineseMedRpEditActivityPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager. The
    // setters are independent of each other. If a provider throws, the exception leaves this
    // method and the partly filled instance is never returned.
    ChineseMedRpEditActivityPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ChineseMedRpEditActivityPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ChineseMedRpEditActivityPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ChineseMedRpEditActivityPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ChineseMedRpEditActivityPresenter_Factory create(
      Provider<ChineseMedRpEditActivityContract.Model> modelProvider,
      Provider<ChineseMedRpEditActivityContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Stores the providers without calling any of them.
    return new ChineseMedRpEditActivityPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ChineseMedRpEditActivityPresenter newChineseMedRpEditActivityPresenter(
      ChineseMedRpEditActivityContract.Model model,
      ChineseMedRpEditActivityContract.View rootView) {
    // The result has a null error handler, application, image loader and app manager until the
    // members injector is applied.
    return new ChineseMedRpEditActivityPresenter(model, rootView);
  }
}
