/*
 * Creates HistoryPrescriptionPresenter objects for Dagger, keeping one Provider per dependency.
 * Each get() call builds a new presenter from the model and view providers, then sets its four
 * injected fields through the members injector. create only wraps providers in a factory.
 * provideInstance does the construction and then the injection in a fixed order.
 * newHistoryPrescriptionPresenter uses the constructor alone and leaves the injected fields null.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.HistoryPrescriptionContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HistoryPrescriptionPresenter_Factory
    implements Factory<HistoryPrescriptionPresenter> {
  /**
   * The model and view providers supply the constructor arguments. The four providers after them
   * feed the field injection that follows construction.
   */
  private final Provider<HistoryPrescriptionContract.Model> modelProvider;

  private final Provider<HistoryPrescriptionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HistoryPrescriptionPresenter_Factory(
      Provider<HistoryPrescriptionContract.Model> modelProvider,
      Provider<HistoryPrescriptionContract.View> rootViewProvider,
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
  public HistoryPrescriptionPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static HistoryPrescriptionPresenter provideInstance(
      Provider<HistoryPrescriptionContract.Model> modelProvider,
      Provider<HistoryPrescriptionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments come first and the fields second. The presenter's request methods read
    // mErrorHandler, so it must be set before any of them runs.
    HistoryPrescriptionPresenter instance =
        new HistoryPrescriptionPresenter(modelProvider.get(), rootViewProvider.get());
    HistoryPrescriptionPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HistoryPrescriptionPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    HistoryPrescriptionPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    HistoryPrescriptionPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * The providers are stored without being called; nothing is resolved until get().
   */
  public static HistoryPrescriptionPresenter_Factory create(
      Provider<HistoryPrescriptionContract.Model> modelProvider,
      Provider<HistoryPrescriptionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HistoryPrescriptionPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Only the constructor runs here, so mErrorHandler, mApplication, mImageLoader and mAppManager
   * stay null until something injects them.
   */
  public static HistoryPrescriptionPresenter newHistoryPrescriptionPresenter(
      HistoryPrescriptionContract.Model model, HistoryPrescriptionContract.View rootView) {
    return new HistoryPrescriptionPresenter(model, rootView);
  }
}
