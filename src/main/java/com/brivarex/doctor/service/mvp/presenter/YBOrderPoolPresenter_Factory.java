/*
 * Builds YBOrderPoolPresenter instances for Dagger from seven providers: the model and view go to
 * the constructor, and the other five values are set by member injection. get delegates to
 * provideInstance, which reads each provider once per call, so every get returns a new, fully
 * injected presenter. create wraps the providers in a factory, and newYBOrderPoolPresenter
 * constructs one without any field injection.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.YBOrderPoolContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers rather than values, so each get reads the current values from them.
 */
public final class YBOrderPoolPresenter_Factory implements Factory<YBOrderPoolPresenter> {
  private final Provider<YBOrderPoolContract.Model> modelProvider;

  private final Provider<YBOrderPoolContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public YBOrderPoolPresenter_Factory(Provider<YBOrderPoolContract.Model> modelProvider,
      Provider<YBOrderPoolContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public YBOrderPoolPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  public static YBOrderPoolPresenter provideInstance(Provider<YBOrderPoolContract.Model> modelProvider,
      Provider<YBOrderPoolContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    // The constructor runs first because members can only be injected into an existing instance;
    // the five @Inject fields stay null until these calls finish.
    YBOrderPoolPresenter instance = new YBOrderPoolPresenter(modelProvider.get(), rootViewProvider.get());
    YBOrderPoolPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    YBOrderPoolPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    YBOrderPoolPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    YBOrderPoolPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    YBOrderPoolPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  public static YBOrderPoolPresenter_Factory create(
      Provider<YBOrderPoolContract.Model> modelProvider,
      Provider<YBOrderPoolContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    return new YBOrderPoolPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  /**
   * Skips member injection, so mErrorHandler, mApplication, mImageLoader, mAppManager and mGson
   * stay null unless the caller injects them.
   */
  public static YBOrderPoolPresenter newYBOrderPoolPresenter(YBOrderPoolContract.Model model,
      YBOrderPoolContract.View rootView) {
    return new YBOrderPoolPresenter(model, rootView);
  }
}
