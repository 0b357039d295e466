/*
 * Creates QuickReplyPresenter objects from providers for the model, the view and four field
 * dependencies. get passes its stored providers to the static provideInstance. provideInstance
 * resolves the model and view for the constructor, then fills the error handler, application,
 * image loader and app manager through QuickReplyPresenter_MembersInjector's static setters.
 * create stores providers without reading them. newQuickReplyPresenter constructs with model and
 * view alone, so the four fields stay null and any request method would hand a null handler to its
 * subscriber.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.QuickReplyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps no built instance, so every get produces a separate presenter with its own page counter.
 */
public final class QuickReplyPresenter_Factory implements Factory<QuickReplyPresenter> {
  private final Provider<QuickReplyContract.Model> modelProvider;

  private final Provider<QuickReplyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public QuickReplyPresenter_Factory(
      Provider<QuickReplyContract.Model> modelProvider,
      Provider<QuickReplyContract.View> rootViewProvider,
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
  public QuickReplyPresenter get() {
    // The instance path and the static path share one builder, so construction and injection order
    // cannot drift between them.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static QuickReplyPresenter provideInstance(
      Provider<QuickReplyContract.Model> modelProvider,
      Provider<QuickReplyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Field values are assigned only after construction, so QuickReplyPresenter's constructor must
    // not use mErrorHandler or the other injected fields.
    QuickReplyPresenter instance =
        new QuickReplyPresenter(modelProvider.get(), rootViewProvider.get());
    QuickReplyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    QuickReplyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    QuickReplyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    QuickReplyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static QuickReplyPresenter_Factory create(
      Provider<QuickReplyContract.Model> modelProvider,
      Provider<QuickReplyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only wraps the six providers; each is first read when get runs.
    return new QuickReplyPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection; the caller must set the four fields before requesting data, because
   * both request methods pass mErrorHandler to ErrorHandleSubscriber.
   */
  public static QuickReplyPresenter newQuickReplyPresenter(
      QuickReplyContract.Model model, QuickReplyContract.View rootView) {
    return new QuickReplyPresenter(model, rootView);
  }
}
