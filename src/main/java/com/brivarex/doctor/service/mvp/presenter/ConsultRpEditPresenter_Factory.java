/*
 * Produces ConsultRpEditPresenter instances: get() forwards the six held Providers to
 * provideInstance. provideInstance constructs the presenter from a model and a view, then assigns
 * its error handler, application, image loader and app manager through
 * ConsultRpEditPresenter_MembersInjector's static setters. Because assignment follows
 * construction, the presenter's constructor sees none of those four fields set. Only Providers are
 * stored, so each new presenter takes its values from them afresh.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.ConsultRpEditContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConsultRpEditPresenter_Factory implements Factory<ConsultRpEditPresenter> {
  private final Provider<ConsultRpEditContract.Model> modelProvider;

  private final Provider<ConsultRpEditContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ConsultRpEditPresenter_Factory(
      Provider<ConsultRpEditContract.Model> modelProvider,
      Provider<ConsultRpEditContract.View> rootViewProvider,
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
   * No caching here: two calls give two separate presenters, each wired by its own round of
   * Provider lookups.
   */
  @Override
  public ConsultRpEditPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Static so the build-and-inject sequence can run without a factory object. Providers are read
   * model, then view, then the four fields in the same order as injectMembers.
   */
  public static ConsultRpEditPresenter provideInstance(
      Provider<ConsultRpEditContract.Model> modelProvider,
      Provider<ConsultRpEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view are handed to the constructor exactly as their Providers return them, with no
    // null check.
    ConsultRpEditPresenter instance =
        new ConsultRpEditPresenter(modelProvider.get(), rootViewProvider.get());
    ConsultRpEditPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ConsultRpEditPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ConsultRpEditPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ConsultRpEditPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static twin of the constructor; the parameter order is the same.
   */
  public static ConsultRpEditPresenter_Factory create(
      Provider<ConsultRpEditContract.Model> modelProvider,
      Provider<ConsultRpEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ConsultRpEditPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Calls the constructor only, leaving all four injected fields unset for the caller to fill, for
   * example through ConsultRpEditPresenter_MembersInjector.injectMembers.
   */
  public static ConsultRpEditPresenter newConsultRpEditPresenter(
      ConsultRpEditContract.Model model, ConsultRpEditContract.View rootView) {
    return new ConsultRpEditPresenter(model, rootView);
  }
}
