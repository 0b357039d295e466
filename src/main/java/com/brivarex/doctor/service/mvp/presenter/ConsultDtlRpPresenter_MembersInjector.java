/*
 * Sets the five injectable fields of an existing ConsultDtlRpPresenter from held Providers: error
 * handler, app manager, image loader, application and Gson. injectMembers implements Dagger's
 * MembersInjector and calls the static setters one by one. ConsultDtlRpPresenter_Factory calls the
 * same setters directly after constructing the presenter, so both paths assign the same fields in
 * the same order. Each setter writes the presenter's field as given, with no null check.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConsultDtlRpPresenter_MembersInjector
    implements MembersInjector<ConsultDtlRpPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Gson> mGsonProvider;

  public ConsultDtlRpPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider,
      Provider<Gson> mGsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Static form of the constructor; the parameter order matches it exactly.
   */
  public static MembersInjector<ConsultDtlRpPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider,
      Provider<Gson> mGsonProvider) {
    return new ConsultDtlRpPresenter_MembersInjector(
        mErrorHandlerProvider,
        mAppManagerProvider,
        mImageLoaderProvider,
        mApplicationProvider,
        mGsonProvider);
  }

  @Override
  public void injectMembers(ConsultDtlRpPresenter instance) {
    // Each get() runs per call, so two injected presenters may receive different objects unless
    // the Provider caches. A throwing Provider stops the remaining assignments.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMErrorHandler(
      ConsultDtlRpPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(ConsultDtlRpPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMImageLoader(ConsultDtlRpPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMApplication(ConsultDtlRpPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Direct field write, so ConsultDtlRpPresenter must keep mGson visible to this package. Renaming
   * the field breaks this setter and the factory together.
   */
  public static void injectMGson(ConsultDtlRpPresenter instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
