/*
 * Builds CompletedPresenter for Dagger from one provider per dependency. get forwards to
 * provideInstance. provideInstance runs the constructor with the model and view, then sets the
 * four injected fields through CompletedPresenter_MembersInjector's static setters. create wraps
 * the providers. newCompletedPresenter constructs a presenter with no fields set.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.CompletedContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CompletedPresenter_Factory implements Factory<CompletedPresenter> {
  /**
   * Used with rootViewProvider for the constructor; the other four providers are for the fields.
   */
  private final Provider<CompletedContract.Model> modelProvider;

  private final Provider<CompletedContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none is called until get.
   */
  public CompletedPresenter_Factory(
      Provider<CompletedContract.Model> modelProvider,
      Provider<CompletedContract.View> rootViewProvider,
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
   * Builds a new presenter on every call and calls every provider again.
   */
  @Override
  public CompletedPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The constructor runs before the setters, which need an existing instance. mErrorHandler must
   * be set before getConsultations subscribes.
   */
  public static CompletedPresenter provideInstance(
      Provider<CompletedContract.Model> modelProvider,
      Provider<CompletedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    CompletedPresenter instance =
        new CompletedPresenter(modelProvider.get(), rootViewProvider.get());
    CompletedPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CompletedPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CompletedPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CompletedPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Returns the factory; no presenter exists until get is called.
   */
  public static CompletedPresenter_Factory create(
      Provider<CompletedContract.Model> modelProvider,
      Provider<CompletedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CompletedPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * No fields are assigned, so mErrorHandler is null until something sets it.
   */
  public static CompletedPresenter newCompletedPresenter(
      CompletedContract.Model model, CompletedContract.View rootView) {
    return new CompletedPresenter(model, rootView);
  }
}
