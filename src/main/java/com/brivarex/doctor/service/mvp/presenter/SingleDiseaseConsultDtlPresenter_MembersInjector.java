/*
 * Injects five fields into an existing SingleDiseaseConsultDtlPresenter: error handler, app
 * manager, application, image loader and Gson. injectMembers resolves each provider once and
 * assigns its value through the matching static setter. SingleDiseaseConsultDtlPresenter_Factory
 * calls those same setters in the same order after the constructor, so both routes set the same
 * fields. Every setter is a direct field write, so the presenter must keep those fields visible
 * within this package.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SingleDiseaseConsultDtlPresenter_MembersInjector
    implements MembersInjector<SingleDiseaseConsultDtlPresenter> {
  /**
   * Held unresolved; each injectMembers call resolves all five again.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Gson> mGsonProvider;

  public SingleDiseaseConsultDtlPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Gson> mGsonProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * Equivalent to the constructor but typed as the MembersInjector interface; its arguments follow
   * the same order.
   */
  public static MembersInjector<SingleDiseaseConsultDtlPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Gson> mGsonProvider) {
    return new SingleDiseaseConsultDtlPresenter_MembersInjector(
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mGsonProvider);
  }

  @Override
  public void injectMembers(SingleDiseaseConsultDtlPresenter instance) {
    // If a get() throws partway, the fields already set keep their new values and the later ones
    // keep their old values.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMErrorHandler(
      SingleDiseaseConsultDtlPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(
      SingleDiseaseConsultDtlPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMApplication(
      SingleDiseaseConsultDtlPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      SingleDiseaseConsultDtlPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * The only setter for the Gson field, which no other presenter injector in this package has;
   * passing null clears it.
   */
  public static void injectMGson(SingleDiseaseConsultDtlPresenter instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
