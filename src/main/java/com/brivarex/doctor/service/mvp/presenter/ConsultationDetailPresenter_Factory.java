/*
 * A Dagger Factory for the activity-scoped ConsultationDetailPresenter. get hands the stored
 * providers to provideInstance. provideInstance constructs the presenter with the model and view,
 * then sets the four injected fields through the members injector's static setters. Each get
 * therefore asks every provider once and returns a new presenter. create produces a factory from
 * providers. newConsultationDetailPresenter builds through the constructor alone and skips field
 * injection.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.ConsultationDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConsultationDetailPresenter_Factory
    implements Factory<ConsultationDetailPresenter> {
  /**
   * Only providers are stored, so the values are read fresh on each get.
   */
  private final Provider<ConsultationDetailContract.Model> modelProvider;

  private final Provider<ConsultationDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ConsultationDetailPresenter_Factory(
      Provider<ConsultationDetailContract.Model> modelProvider,
      Provider<ConsultationDetailContract.View> rootViewProvider,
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
  public ConsultationDetailPresenter get() {
    // Returns a new presenter on every call; this class holds no instance to reuse.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ConsultationDetailPresenter provideInstance(
      Provider<ConsultationDetailContract.Model> modelProvider,
      Provider<ConsultationDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor injection runs before field injection, so the fields are null during
    // construction. The setters then run in declaration order: error handler, application, image
    // loader, app manager.
    ConsultationDetailPresenter instance =
        new ConsultationDetailPresenter(modelProvider.get(), rootViewProvider.get());
    ConsultationDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ConsultationDetailPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ConsultationDetailPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ConsultationDetailPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static ConsultationDetailPresenter_Factory create(
      Provider<ConsultationDetailContract.Model> modelProvider,
      Provider<ConsultationDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ConsultationDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The injected fields remain null here. Every request method passes mErrorHandler to its
   * subscriber, so that field must be set before any of them runs.
   */
  public static ConsultationDetailPresenter newConsultationDetailPresenter(
      ConsultationDetailContract.Model model, ConsultationDetailContract.View rootView) {
    return new ConsultationDetailPresenter(model, rootView);
  }
}
