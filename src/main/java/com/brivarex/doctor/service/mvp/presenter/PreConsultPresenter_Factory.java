/*
 * Dagger Factory that builds PreConsultPresenter from seven providers. It constructs the presenter
 * with the model and view, then sets the five injected fields through the static helpers of
 * PreConsultPresenter_MembersInjector. Each get() builds a new instance, since this class keeps
 * none.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.PreConsultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PreConsultPresenter_Factory implements Factory<PreConsultPresenter> {
  private final Provider<PreConsultContract.Model> modelProvider;

  private final Provider<PreConsultContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Gson> mGsonProvider;

  public PreConsultPresenter_Factory(Provider<PreConsultContract.Model> modelProvider,
      Provider<PreConsultContract.View> rootViewProvider,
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
  public PreConsultPresenter get() {
    // Calls every provider again on each call, so each get() returns a new presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  public static PreConsultPresenter provideInstance(
      Provider<PreConsultContract.Model> modelProvider,
      Provider<PreConsultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    // Fields are set only after the constructor returns, so the constructor cannot use
    // mErrorHandler, mApplication, mImageLoader, mAppManager or mGson.
    PreConsultPresenter instance = new PreConsultPresenter(modelProvider.get(), rootViewProvider.get());
    PreConsultPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PreConsultPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PreConsultPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PreConsultPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PreConsultPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The five fields are injected in a fixed order: error handler, application, image loader, app
    // manager, Gson.
    return instance;
  }

  public static PreConsultPresenter_Factory create(
      Provider<PreConsultContract.Model> modelProvider,
      Provider<PreConsultContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Gson> mGsonProvider) {
    // Only stores the providers; nothing is built until get() is called.
    return new PreConsultPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mGsonProvider);
  }

  public static PreConsultPresenter newPreConsultPresenter(PreConsultContract.Model model,
      PreConsultContract.View rootView) {
    // Builds a presenter without member injection, so its five @Inject fields stay null until
    // something else sets them.
    return new PreConsultPresenter(model, rootView);
  }
}
