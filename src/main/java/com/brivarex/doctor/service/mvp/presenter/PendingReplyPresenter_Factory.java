/*
 * Builds PendingReplyPresenter instances from six providers. get delegates to provideInstance,
 * which constructs the presenter with the model and view. It then sets the presenter's four
 * injected fields through the static setters of PendingReplyPresenter_MembersInjector. Every get
 * call creates a new presenter, while newPendingReplyPresenter builds one without setting those
 * fields.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.PendingReplyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PendingReplyPresenter_Factory implements Factory<PendingReplyPresenter> {
  /**
   * The model and view become constructor arguments, and the other four providers feed field
   * injection after construction.
   */
  private final Provider<PendingReplyContract.Model> modelProvider;

  private final Provider<PendingReplyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PendingReplyPresenter_Factory(
      Provider<PendingReplyContract.Model> modelProvider,
      Provider<PendingReplyContract.View> rootViewProvider,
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
  public PendingReplyPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static PendingReplyPresenter provideInstance(
      Provider<PendingReplyContract.Model> modelProvider,
      Provider<PendingReplyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction must come first because the field setters need an existing instance, which is
    // also why the four fields are still null inside the constructor.
    PendingReplyPresenter instance =
        new PendingReplyPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in the order error handler, application, image loader, app manager, with one
    // get call per provider for each presenter built.
    PendingReplyPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    PendingReplyPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    PendingReplyPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    PendingReplyPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no provider is called until get runs.
   */
  public static PendingReplyPresenter_Factory create(
      Provider<PendingReplyContract.Model> modelProvider,
      Provider<PendingReplyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PendingReplyPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose injected fields are all null, so the caller must set them before
   * getConsultations relies on mErrorHandler. The PendingReplyPresenter_MembersInjector setters
   * are one way to do this.
   */
  public static PendingReplyPresenter newPendingReplyPresenter(
      PendingReplyContract.Model model, PendingReplyContract.View rootView) {
    return new PendingReplyPresenter(model, rootView);
  }
}
