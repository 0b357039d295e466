/*
 * Builds RpDrugSelectPresenter instances for Dagger. The six providers are stored at construction.
 * get forwards them to provideInstance, which creates the presenter from the model and view and
 * then writes the four injected fields through RpDrugSelectPresenter_MembersInjector's static
 * setters. Construction has to come first because the fields belong to the instance.
 * newRpDrugSelectPresenter covers the case where only the constructor is wanted.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.RpDrugSelectContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RpDrugSelectPresenter_Factory implements Factory<RpDrugSelectPresenter> {
  /**
   * Model and view go to the constructor; the other four providers feed field injection.
   */
  private final Provider<RpDrugSelectContract.Model> modelProvider;

  private final Provider<RpDrugSelectContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RpDrugSelectPresenter_Factory(
      Provider<RpDrugSelectContract.Model> modelProvider,
      Provider<RpDrugSelectContract.View> rootViewProvider,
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
  public RpDrugSelectPresenter get() {
    // This factory keeps no instance: every get call builds and injects a new presenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static RpDrugSelectPresenter provideInstance(
      Provider<RpDrugSelectContract.Model> modelProvider,
      Provider<RpDrugSelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view are fetched first and passed to the constructor, which hands them to super.
    RpDrugSelectPresenter instance =
        new RpDrugSelectPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection follows construction in a fixed order: error handler, application, image
    // loader, app manager. If a provider throws, the sequence stops and no presenter is returned.
    RpDrugSelectPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    RpDrugSelectPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RpDrugSelectPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RpDrugSelectPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. The providers are stored, not queried, so nothing is
   * built until get runs.
   */
  public static RpDrugSelectPresenter_Factory create(
      Provider<RpDrugSelectContract.Model> modelProvider,
      Provider<RpDrugSelectContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RpDrugSelectPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static RpDrugSelectPresenter newRpDrugSelectPresenter(
      RpDrugSelectContract.Model model, RpDrugSelectContract.View rootView) {
    return new RpDrugSelectPresenter(model, rootView);
  }
}
