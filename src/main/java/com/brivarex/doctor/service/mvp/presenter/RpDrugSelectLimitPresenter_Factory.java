/*
 * Builds RpDrugSelectLimitPresenter objects from providers for the model, the view and four field
 * dependencies. get hands the stored providers to the static provideInstance. provideInstance
 * constructs the presenter with the resolved model and view and then assigns each lateinit
 * property through RpDrugSelectLimitPresenter_MembersInjector. create stores providers without
 * reading them. newRpDrugSelectLimitPresenter builds with model and view only, so its injected
 * properties stay uninitialized.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.RpDrugSelectLimitContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Caches nothing, so every get call constructs and injects a new presenter.
 */
public final class RpDrugSelectLimitPresenter_Factory
    implements Factory<RpDrugSelectLimitPresenter> {
  private final Provider<RpDrugSelectLimitContract.Model> modelProvider;

  private final Provider<RpDrugSelectLimitContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RpDrugSelectLimitPresenter_Factory(
      Provider<RpDrugSelectLimitContract.Model> modelProvider,
      Provider<RpDrugSelectLimitContract.View> rootViewProvider,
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
  public RpDrugSelectLimitPresenter get() {
    // Uses the same static builder as any direct caller, so both follow one construction order.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static RpDrugSelectLimitPresenter provideInstance(
      Provider<RpDrugSelectLimitContract.Model> modelProvider,
      Provider<RpDrugSelectLimitContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction uses only the model and view; the other four dependencies are assigned
    // afterwards, so the constructor must not read them.
    RpDrugSelectLimitPresenter instance =
        new RpDrugSelectLimitPresenter(modelProvider.get(), rootViewProvider.get());
    RpDrugSelectLimitPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    RpDrugSelectLimitPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    RpDrugSelectLimitPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    // This is the last property assignment; only after it returns is the presenter fully injected.
    RpDrugSelectLimitPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static RpDrugSelectLimitPresenter_Factory create(
      Provider<RpDrugSelectLimitContract.Model> modelProvider,
      Provider<RpDrugSelectLimitContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Stores the six providers without calling them; resolution is deferred to get.
    return new RpDrugSelectLimitPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds without field injection; reading any of the four lateinit properties of the result
   * throws until a caller assigns it.
   */
  public static RpDrugSelectLimitPresenter newRpDrugSelectLimitPresenter(
      RpDrugSelectLimitContract.Model model, RpDrugSelectLimitContract.View rootView) {
    return new RpDrugSelectLimitPresenter(model, rootView);
  }
}
