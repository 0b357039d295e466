/*
 * Builds RpEditPresenter for Dagger. The factory holds one Provider per dependency, and get()
 * constructs a presenter from the model and view providers, then fills its four injected fields
 * through RpEditPresenter_MembersInjector's static methods. The static create method wraps the six
 * providers in a factory. newRpEditPresenter builds a bare presenter with no fields injected.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.RpEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RpEditPresenter_Factory implements Factory<RpEditPresenter> {
  /**
   * The model and view providers feed the constructor; the other four feed field injection.
   */
  private final Provider<RpEditContract.Model> modelProvider;

  private final Provider<RpEditContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public RpEditPresenter_Factory(
      Provider<RpEditContract.Model> modelProvider,
      Provider<RpEditContract.View> rootViewProvider,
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
  public RpEditPresenter get() {
    // Each call delegates to provideInstance, which resolves every provider again and builds a new
    // presenter. This class keeps no instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static RpEditPresenter provideInstance(Provider<RpEditContract.Model> modelProvider, Provider<RpEditContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field is set, so the presenter's injected fields stay null
    // until the four calls below finish. The order of those calls does not matter because each
    // assigns only one field.
    RpEditPresenter instance = new RpEditPresenter(modelProvider.get(), rootViewProvider.get());
    RpEditPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RpEditPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RpEditPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RpEditPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static RpEditPresenter_Factory create(
      Provider<RpEditContract.Model> modelProvider,
      Provider<RpEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Takes the six providers in the same order as the constructor.
    return new RpEditPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static RpEditPresenter newRpEditPresenter(RpEditContract.Model model,
      RpEditContract.View rootView) {
    // Skips field injection, so mErrorHandler and the other injected fields stay null until the
    // caller injects them, for example through RpEditPresenter_MembersInjector.injectMembers.
    return new RpEditPresenter(model, rootView);
  }
}
