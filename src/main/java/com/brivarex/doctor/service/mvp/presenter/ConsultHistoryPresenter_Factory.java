/*
 * Produces ConsultHistoryPresenter instances: get() passes the held Providers to provideInstance.
 * provideInstance constructs the presenter with a model and a view, then assigns its four injected
 * fields through ConsultHistoryPresenter_MembersInjector's static setters. The fields are assigned
 * only after the constructor returns, so constructor code in the presenter cannot use them. The
 * Providers themselves are kept, not their values, so each built presenter draws fresh values from
 * them.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.ConsultHistoryContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConsultHistoryPresenter_Factory implements Factory<ConsultHistoryPresenter> {
  private final Provider<ConsultHistoryContract.Model> modelProvider;

  private final Provider<ConsultHistoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ConsultHistoryPresenter_Factory(
      Provider<ConsultHistoryContract.Model> modelProvider,
      Provider<ConsultHistoryContract.View> rootViewProvider,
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
  public ConsultHistoryPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Reads the Providers in parameter order: model and view for the constructor, then error
   * handler, application, image loader and app manager. The last four follow the same order
   * injectMembers uses.
   */
  public static ConsultHistoryPresenter provideInstance(
      Provider<ConsultHistoryContract.Model> modelProvider,
      Provider<ConsultHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // A null model or view from its Provider is passed to the constructor unchecked.
    ConsultHistoryPresenter instance =
        new ConsultHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    ConsultHistoryPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ConsultHistoryPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ConsultHistoryPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ConsultHistoryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static wrapper over the constructor, with the same six-parameter order.
   */
  public static ConsultHistoryPresenter_Factory create(
      Provider<ConsultHistoryContract.Model> modelProvider,
      Provider<ConsultHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ConsultHistoryPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Runs the constructor alone; the four injected fields stay unset until the caller injects them,
   * for example with ConsultHistoryPresenter_MembersInjector.
   */
  public static ConsultHistoryPresenter newConsultHistoryPresenter(
      ConsultHistoryContract.Model model, ConsultHistoryContract.View rootView) {
    return new ConsultHistoryPresenter(model, rootView);
  }
}
