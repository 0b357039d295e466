/*
 * Produces ConsultRpPreviewPresenter instances: get() forwards the six held Providers to
 * provideInstance. provideInstance calls the Kotlin constructor with a model and a view, then
 * assigns the four lateinit properties through ConsultRpPreviewPresenter_MembersInjector's static
 * setters. Those properties have no value until the setters run, so reading them in the
 * presenter's constructor or init blocks would throw. Each build asks every Provider again;
 * nothing is cached in this class.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.ConsultRpPreviewContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConsultRpPreviewPresenter_Factory implements Factory<ConsultRpPreviewPresenter> {
  private final Provider<ConsultRpPreviewContract.Model> modelProvider;

  private final Provider<ConsultRpPreviewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ConsultRpPreviewPresenter_Factory(
      Provider<ConsultRpPreviewContract.Model> modelProvider,
      Provider<ConsultRpPreviewContract.View> rootViewProvider,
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
   * Builds a fresh presenter per call; any reuse within the activity scope declared on the
   * presenter must come from a wrapper around this factory.
   */
  @Override
  public ConsultRpPreviewPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Provider reads follow parameter order: model and view first, then error handler, application,
   * image loader and app manager, matching injectMembers.
   */
  public static ConsultRpPreviewPresenter provideInstance(
      Provider<ConsultRpPreviewContract.Model> modelProvider,
      Provider<ConsultRpPreviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The Kotlin constructor's parameters are non-null types, so a Provider returning null fails
    // at this call rather than later.
    ConsultRpPreviewPresenter instance =
        new ConsultRpPreviewPresenter(modelProvider.get(), rootViewProvider.get());
    ConsultRpPreviewPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ConsultRpPreviewPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ConsultRpPreviewPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ConsultRpPreviewPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, with identical parameter order.
   */
  public static ConsultRpPreviewPresenter_Factory create(
      Provider<ConsultRpPreviewContract.Model> modelProvider,
      Provider<ConsultRpPreviewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ConsultRpPreviewPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructs without injection; the four lateinit properties stay uninitialised until the caller
   * sets them, for example with ConsultRpPreviewPresenter_MembersInjector.
   */
  public static ConsultRpPreviewPresenter newConsultRpPreviewPresenter(
      ConsultRpPreviewContract.Model model, ConsultRpPreviewContract.View rootView) {
    return new ConsultRpPreviewPresenter(model, rootView);
  }
}
