/*
 * Builds PrescriptionPaySumPresenter objects for Dagger from six providers. The model and view
 * providers feed the constructor, and the other four fill the presenter's injected fields. get()
 * calls the static provideInstance, which first constructs the presenter and then passes each
 * field value to the matching PrescriptionPaySumPresenter_MembersInjector setter, so a presenter
 * returned by get() has all six dependencies set. Nothing is cached: each get() makes a new
 * presenter and asks every provider again.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.PrescriptionPaySumContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrescriptionPaySumPresenter_Factory
    implements Factory<PrescriptionPaySumPresenter> {
  /**
   * Providers are kept rather than values, so each get() fetches current objects from them.
   */
  private final Provider<PrescriptionPaySumContract.Model> modelProvider;

  private final Provider<PrescriptionPaySumContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PrescriptionPaySumPresenter_Factory(
      Provider<PrescriptionPaySumContract.Model> modelProvider,
      Provider<PrescriptionPaySumContract.View> rootViewProvider,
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
  public PrescriptionPaySumPresenter get() {
    // Delegates to the static method so the same build steps can be used without a factory
    // instance.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static PrescriptionPaySumPresenter provideInstance(
      Provider<PrescriptionPaySumContract.Model> modelProvider,
      Provider<PrescriptionPaySumContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor must run first, because the fields can only be written on an existing
    // object; model and view are fetched here, before any field value.
    PrescriptionPaySumPresenter instance =
        new PrescriptionPaySumPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection follows in a fixed order: error handler, application, image loader, app
    // manager; each provider's get() is called exactly once per presenter.
    PrescriptionPaySumPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    PrescriptionPaySumPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    PrescriptionPaySumPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    PrescriptionPaySumPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no presenter is built until get() is called.
   */
  public static PrescriptionPaySumPresenter_Factory create(
      Provider<PrescriptionPaySumContract.Model> modelProvider,
      Provider<PrescriptionPaySumContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PrescriptionPaySumPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Calls just the constructor, so the returned presenter has mErrorHandler, mApplication,
   * mImageLoader and mAppManager still null until they are set separately.
   */
  public static PrescriptionPaySumPresenter newPrescriptionPaySumPresenter(
      PrescriptionPaySumContract.Model model, PrescriptionPaySumContract.View rootView) {
    return new PrescriptionPaySumPresenter(model, rootView);
  }
}
