/*
 * Builds HealthAccountPresenter objects. The model and view providers supply the constructor, and
 * four more providers fill the fields set afterwards through the MembersInjector's static setters.
 * get passes its stored providers to the static provideInstance, which resolves each one on every
 * call, so each call returns a separate presenter. create assembles a factory from providers, and
 * newHealthAccountPresenter only calls the constructor and leaves the lateinit fields unset.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.HealthAccountContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HealthAccountPresenter_Factory implements Factory<HealthAccountPresenter> {
  /**
   * The six provider fields are read only inside provideInstance, once each per get call.
   */
  private final Provider<HealthAccountContract.Model> modelProvider;

  private final Provider<HealthAccountContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HealthAccountPresenter_Factory(
      Provider<HealthAccountContract.Model> modelProvider,
      Provider<HealthAccountContract.View> rootViewProvider,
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

  /**
   * get returns a fresh presenter every time; this factory holds no instance.
   */
  @Override
  public HealthAccountPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static HealthAccountPresenter provideInstance(
      Provider<HealthAccountContract.Model> modelProvider,
      Provider<HealthAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor must run before injection because the setters write into an existing object.
    HealthAccountPresenter instance =
        new HealthAccountPresenter(modelProvider.get(), rootViewProvider.get());
    // The four fields are written in a fixed order: error handler, application, image loader, app
    // manager.
    HealthAccountPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    HealthAccountPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HealthAccountPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HealthAccountPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * create just records the providers; nothing is resolved until get is called.
   */
  public static HealthAccountPresenter_Factory create(
      Provider<HealthAccountContract.Model> modelProvider,
      Provider<HealthAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HealthAccountPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * This presenter is returned without field injection, so reading any of its lateinit fields
   * throws until they are set.
   */
  public static HealthAccountPresenter newHealthAccountPresenter(
      HealthAccountContract.Model model, HealthAccountContract.View rootView) {
    return new HealthAccountPresenter(model, rootView);
  }
}
