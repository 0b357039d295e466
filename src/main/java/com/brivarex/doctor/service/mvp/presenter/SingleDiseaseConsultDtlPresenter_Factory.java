/*
 * Creates SingleDiseaseConsultDtlPresenter instances from seven providers. Two feed the
 * constructor and five fill fields afterwards, including a Gson instance that the other presenter
 * factories here do not supply. get() and provideInstance build the presenter and inject its
 * fields through SingleDiseaseConsultDtlPresenter_MembersInjector's static setters. create wraps
 * the providers into a factory, and newSingleDiseaseConsultDtlPresenter returns an instance with
 * no fields injected.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.SingleDiseaseConsultDtlContract;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SingleDiseaseConsultDtlPresenter_Factory
    implements Factory<SingleDiseaseConsultDtlPresenter> {
  /**
   * Model and view for the constructor.
   */
  private final Provider<SingleDiseaseConsultDtlContract.Model> modelProvider;

  private final Provider<SingleDiseaseConsultDtlContract.View> rootViewProvider;

  /**
   * Field dependencies, listed in the order they are set: error handler, app manager, application,
   * image loader, Gson. The constructor and create take their parameters in this order, with the
   * app manager before the application, unlike the other factories in this package.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Gson> mGsonProvider;

  public SingleDiseaseConsultDtlPresenter_Factory(
      Provider<SingleDiseaseConsultDtlContract.Model> modelProvider,
      Provider<SingleDiseaseConsultDtlContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Gson> mGsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public SingleDiseaseConsultDtlPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mGsonProvider);
  }

  public static SingleDiseaseConsultDtlPresenter provideInstance(
      Provider<SingleDiseaseConsultDtlContract.Model> modelProvider,
      Provider<SingleDiseaseConsultDtlContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Gson> mGsonProvider) {
    // Built before any setter runs, because the setters write into this object.
    SingleDiseaseConsultDtlPresenter instance =
        new SingleDiseaseConsultDtlPresenter(modelProvider.get(), rootViewProvider.get());
    SingleDiseaseConsultDtlPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SingleDiseaseConsultDtlPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    SingleDiseaseConsultDtlPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    SingleDiseaseConsultDtlPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    // Gson is set last; when the presenter is returned, all five fields hold provider values.
    SingleDiseaseConsultDtlPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  public static SingleDiseaseConsultDtlPresenter_Factory create(
      Provider<SingleDiseaseConsultDtlContract.Model> modelProvider,
      Provider<SingleDiseaseConsultDtlContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Gson> mGsonProvider) {
    // The providers are stored, not called; the first get() is what resolves them.
    return new SingleDiseaseConsultDtlPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mGsonProvider);
  }

  /**
   * Runs the constructor only; the five injected fields, Gson included, stay null until set
   * through SingleDiseaseConsultDtlPresenter_MembersInjector.
   */
  public static SingleDiseaseConsultDtlPresenter newSingleDiseaseConsultDtlPresenter(
      SingleDiseaseConsultDtlContract.Model model, SingleDiseaseConsultDtlContract.View rootView) {
    return new SingleDiseaseConsultDtlPresenter(model, rootView);
  }
}
