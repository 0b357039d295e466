/*
 * Builds QuickLoginPresenter objects from six providers. The instance method get hands its stored
 * providers to the static provideInstance. provideInstance reads every provider once, constructs
 * the presenter with the model and view, and then sets the error handler, application, image
 * loader and app manager through the static setters of QuickLoginPresenter_MembersInjector. create
 * only stores the providers, so none is read until get runs. newQuickLoginPresenter constructs
 * with model and view alone and does no field injection.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.QuickLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * No presenter is cached here, so each get call builds and returns a new QuickLoginPresenter.
 */
public final class QuickLoginPresenter_Factory implements Factory<QuickLoginPresenter> {
  private final Provider<QuickLoginContract.Model> modelProvider;

  private final Provider<QuickLoginContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public QuickLoginPresenter_Factory(
      Provider<QuickLoginContract.Model> modelProvider,
      Provider<QuickLoginContract.View> rootViewProvider,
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
  public QuickLoginPresenter get() {
    // Delegates to the static builder so both paths share the same construction and injection
    // steps.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static QuickLoginPresenter provideInstance(
      Provider<QuickLoginContract.Model> modelProvider,
      Provider<QuickLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field is set, so the constructor cannot read the error
    // handler, application, image loader or app manager; they are assigned only after the object
    // exists.
    QuickLoginPresenter instance =
        new QuickLoginPresenter(modelProvider.get(), rootViewProvider.get());
    QuickLoginPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    QuickLoginPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    QuickLoginPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    QuickLoginPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without calling any of them, so no dependency is resolved until get is
   * invoked.
   */
  public static QuickLoginPresenter_Factory create(
      Provider<QuickLoginContract.Model> modelProvider,
      Provider<QuickLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new QuickLoginPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * A presenter made here has its four injected fields unset until a caller assigns them, for
   * example through the members injector.
   */
  public static QuickLoginPresenter newQuickLoginPresenter(
      QuickLoginContract.Model model, QuickLoginContract.View rootView) {
    return new QuickLoginPresenter(model, rootView);
  }
}
