/*
 * Builds ChronicPatientsPresenter for Dagger from six providers, one for each constructor argument
 * and injected field. get forwards to provideInstance. provideInstance constructs the presenter
 * from the model and view and then assigns the four fields through
 * ChronicPatientsPresenter_MembersInjector's static setters. create wraps the providers.
 * newChronicPatientsPresenter builds a bare presenter with no fields set.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.ChronicPatientsContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChronicPatientsPresenter_Factory
    implements Factory<ChronicPatientsPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed field assignment after
   * construction.
   */
  private final Provider<ChronicPatientsContract.Model> modelProvider;

  private final Provider<ChronicPatientsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers as given; none is called here.
   */
  public ChronicPatientsPresenter_Factory(
      Provider<ChronicPatientsContract.Model> modelProvider,
      Provider<ChronicPatientsContract.View> rootViewProvider,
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
   * Returns a new presenter on each call and calls every provider again.
   */
  @Override
  public ChronicPatientsPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The constructor runs first because the field setters need an instance. mErrorHandler must be
   * assigned before getChronicMessageNum, which passes it to its subscriber.
   */
  public static ChronicPatientsPresenter provideInstance(
      Provider<ChronicPatientsContract.Model> modelProvider,
      Provider<ChronicPatientsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    ChronicPatientsPresenter instance =
        new ChronicPatientsPresenter(modelProvider.get(), rootViewProvider.get());
    ChronicPatientsPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ChronicPatientsPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ChronicPatientsPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ChronicPatientsPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Returns a factory around the providers; nothing is built until get.
   */
  public static ChronicPatientsPresenter_Factory create(
      Provider<ChronicPatientsContract.Model> modelProvider,
      Provider<ChronicPatientsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ChronicPatientsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field assignment. Until the fields are set, reading mErrorHandler throws
   * UninitializedPropertyAccessException, since it is lateinit.
   */
  public static ChronicPatientsPresenter newChronicPatientsPresenter(
      ChronicPatientsContract.Model model, ChronicPatientsContract.View rootView) {
    return new ChronicPatientsPresenter(model, rootView);
  }
}
