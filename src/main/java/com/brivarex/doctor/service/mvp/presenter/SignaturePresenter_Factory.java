/*
 * Builds SignaturePresenter instances in two stages. It first constructs the presenter with the
 * model and view, then sets the four injected fields through SignaturePresenter_MembersInjector's
 * static methods. get() delegates to provideInstance, which calls each provider once per
 * presenter. newSignaturePresenter performs only the first stage, so a presenter built that way
 * has a null error handler, application, image loader and app manager until something injects
 * them.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.SignatureContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SignaturePresenter_Factory implements Factory<SignaturePresenter> {
  private final Provider<SignatureContract.Model> modelProvider;

  private final Provider<SignatureContract.View> rootViewProvider;

  /**
   * Providers for the field-injected members, kept separate from the two constructor providers.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SignaturePresenter_Factory(Provider<SignatureContract.Model> modelProvider,
      Provider<SignatureContract.View> rootViewProvider,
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
  public SignaturePresenter get() {
    // Builds a fresh, fully injected presenter on every call. Nothing is cached.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SignaturePresenter provideInstance(
      Provider<SignatureContract.Model> modelProvider,
      Provider<SignatureContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The presenter is constructed first because its fields can be set only on an existing
    // instance.
    SignaturePresenter instance = new SignaturePresenter(modelProvider.get(), rootViewProvider.get());
    // All four fields are set before the instance is returned, so callers of provideInstance never
    // get a presenter whose error handler is still null.
    SignaturePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SignaturePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SignaturePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SignaturePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static SignaturePresenter_Factory create(
      Provider<SignatureContract.Model> modelProvider,
      Provider<SignatureContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only stores the providers. No presenter is built until get() is called.
    return new SignaturePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SignaturePresenter newSignaturePresenter(SignatureContract.Model model,
      SignatureContract.View rootView) {
    // Leaves the injected fields unset. The caller must inject them before any request method uses
    // mErrorHandler.
    return new SignaturePresenter(model, rootView);
  }
}
