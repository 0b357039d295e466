/*
 * Sets the four injected fields of an existing AbandonOrderFeedbackPresenter. injectMembers reads
 * each provider once and writes each field through a static helper. The factory calls the same
 * helpers straight after construction, so both paths fill the fields the same way.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AbandonOrderFeedbackPresenter_MembersInjector
    implements MembersInjector<AbandonOrderFeedbackPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; their values are fetched in injectMembers.
   */
  public AbandonOrderFeedbackPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<AbandonOrderFeedbackPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AbandonOrderFeedbackPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(AbandonOrderFeedbackPresenter instance) {
    // Each call fetches from every provider again, so injecting twice may replace the fields with
    // other instances.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      AbandonOrderFeedbackPresenter instance, RxErrorHandler mErrorHandler) {
    // Writes the field directly, so the presenter's field must be visible in this package and
    // cannot be private.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      AbandonOrderFeedbackPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      AbandonOrderFeedbackPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      AbandonOrderFeedbackPresenter instance, AppManager mAppManager) {
    // Overwrites any earlier value without a check; passing null clears the field.
    instance.mAppManager = mAppManager;
  }
}
