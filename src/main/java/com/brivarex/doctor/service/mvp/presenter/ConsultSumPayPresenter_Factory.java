/*
 * A Dagger Factory for ConsultSumPayPresenter that builds a new instance on every get.
 * provideInstance constructs the presenter with the model and view, then sets the error handler,
 * application, image loader and app manager through the members injector's static setters. create
 * wraps six providers into a factory. newConsultSumPayPresenter builds through the constructor
 * only and performs no field injection.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.ConsultSumPayContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConsultSumPayPresenter_Factory implements Factory<ConsultSumPayPresenter> {
  /**
   * The factory keeps only these providers, and each is asked once per get.
   */
  private final Provider<ConsultSumPayContract.Model> modelProvider;

  private final Provider<ConsultSumPayContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ConsultSumPayPresenter_Factory(
      Provider<ConsultSumPayContract.Model> modelProvider,
      Provider<ConsultSumPayContract.View> rootViewProvider,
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
  public ConsultSumPayPresenter get() {
    // No caching at this level: every call yields a separate presenter with freshly obtained
    // collaborators.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ConsultSumPayPresenter provideInstance(
      Provider<ConsultSumPayContract.Model> modelProvider,
      Provider<ConsultSumPayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction happens first, so inside the constructor the injected fields are still null.
    // Field values are assigned only after super(model, rootView) has finished.
    ConsultSumPayPresenter instance =
        new ConsultSumPayPresenter(modelProvider.get(), rootViewProvider.get());
    ConsultSumPayPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ConsultSumPayPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ConsultSumPayPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ConsultSumPayPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ConsultSumPayPresenter_Factory create(
      Provider<ConsultSumPayContract.Model> modelProvider,
      Provider<ConsultSumPayContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ConsultSumPayPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The four injected fields stay null here. Code that uses such an instance must set at least
   * mErrorHandler before calling putConsultSummary.
   */
  public static ConsultSumPayPresenter newConsultSumPayPresenter(
      ConsultSumPayContract.Model model, ConsultSumPayContract.View rootView) {
    return new ConsultSumPayPresenter(model, rootView);
  }
}
