/*
 * A Dagger Factory that builds ConsultSumFreePresenter. The model and view go in through the
 * constructor, and then each of the four injected fields is set through the members injector's
 * static setters. get delegates to provideInstance, so each call asks every provider once and
 * returns a new presenter; this class caches nothing. create is the static way to obtain a
 * factory. newConsultSumFreePresenter builds a presenter from constructor arguments alone.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.ConsultSumFreeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConsultSumFreePresenter_Factory implements Factory<ConsultSumFreePresenter> {
  /**
   * Providers, not values, are stored, so each get reads all six afresh.
   */
  private final Provider<ConsultSumFreeContract.Model> modelProvider;

  private final Provider<ConsultSumFreeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ConsultSumFreePresenter_Factory(
      Provider<ConsultSumFreeContract.Model> modelProvider,
      Provider<ConsultSumFreeContract.View> rootViewProvider,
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
  public ConsultSumFreePresenter get() {
    // Holds no state beyond the providers, so two calls return two distinct presenters.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ConsultSumFreePresenter provideInstance(
      Provider<ConsultSumFreeContract.Model> modelProvider,
      Provider<ConsultSumFreeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field injection, so the four fields are still null while the
    // constructor and BasePresenter set up. The setters then fill the fields in declaration order:
    // error handler, application, image loader, app manager.
    ConsultSumFreePresenter instance =
        new ConsultSumFreePresenter(modelProvider.get(), rootViewProvider.get());
    ConsultSumFreePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ConsultSumFreePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ConsultSumFreePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ConsultSumFreePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static ConsultSumFreePresenter_Factory create(
      Provider<ConsultSumFreeContract.Model> modelProvider,
      Provider<ConsultSumFreeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ConsultSumFreePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection entirely, so mErrorHandler and the other three fields stay null unless
   * set afterwards. putConsultSummary needs mErrorHandler for its subscriber.
   */
  public static ConsultSumFreePresenter newConsultSumFreePresenter(
      ConsultSumFreeContract.Model model, ConsultSumFreeContract.View rootView) {
    return new ConsultSumFreePresenter(model, rootView);
  }
}
