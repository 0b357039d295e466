/*
 * Produces FinishedOrderPresenter objects from six providers. The model and view go to the
 * constructor, and the error handler, application, image loader and app manager are set afterwards
 * through the MembersInjector's static setters. get delegates to provideInstance, which reads
 * every provider each time, so each presenter starts with page at 1. create assembles a factory
 * from providers, and newFinishedOrderPresenter builds a presenter without any field injection.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.FinishedOrderContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FinishedOrderPresenter_Factory implements Factory<FinishedOrderPresenter> {
  /**
   * Only stored here; the factory fetches the model and the other values when provideInstance
   * runs.
   */
  private final Provider<FinishedOrderContract.Model> modelProvider;

  private final Provider<FinishedOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public FinishedOrderPresenter_Factory(
      Provider<FinishedOrderContract.Model> modelProvider,
      Provider<FinishedOrderContract.View> rootViewProvider,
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
   * Each get returns a new presenter with its own page counter, so pagination state is never
   * shared between instances made here.
   */
  @Override
  public FinishedOrderPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static FinishedOrderPresenter provideInstance(
      Provider<FinishedOrderContract.Model> modelProvider,
      Provider<FinishedOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Build first, then inject: the four lateinit fields can only be written once the object
    // exists.
    FinishedOrderPresenter instance =
        new FinishedOrderPresenter(modelProvider.get(), rootViewProvider.get());
    // Order of the four writes: error handler, application, image loader, app manager. Each value
    // comes from a single provider call.
    FinishedOrderPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    FinishedOrderPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    FinishedOrderPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    FinishedOrderPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without resolving them, so creating the factory has no effect on its
   * dependencies.
   */
  public static FinishedOrderPresenter_Factory create(
      Provider<FinishedOrderContract.Model> modelProvider,
      Provider<FinishedOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new FinishedOrderPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The result has no injected fields. loadOrderList would throw on reaching mErrorHandler until
   * the fields are filled.
   */
  public static FinishedOrderPresenter newFinishedOrderPresenter(
      FinishedOrderContract.Model model, FinishedOrderContract.View rootView) {
    return new FinishedOrderPresenter(model, rootView);
  }
}
