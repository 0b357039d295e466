/*
 * Produces RecentlyRpDrugPresenter objects from six providers. get forwards its stored providers
 * to the static provideInstance. provideInstance builds the presenter with the resolved model and
 * view and then sets the four lateinit properties through RecentlyRpDrugPresenter_MembersInjector.
 * create stores the providers without reading them. newRecentlyRpDrugPresenter builds without
 * field injection, leaving every lateinit property uninitialized.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.RecentlyRpDrugContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * No instance is retained, so each get call returns a fresh presenter.
 */
public final class RecentlyRpDrugPresenter_Factory implements Factory<RecentlyRpDrugPresenter> {
  private final Provider<RecentlyRpDrugContract.Model> modelProvider;

  private final Provider<RecentlyRpDrugContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public RecentlyRpDrugPresenter_Factory(
      Provider<RecentlyRpDrugContract.Model> modelProvider,
      Provider<RecentlyRpDrugContract.View> rootViewProvider,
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
  public RecentlyRpDrugPresenter get() {
    // Sharing the static builder keeps the instance path and any direct static caller on the same
    // steps.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static RecentlyRpDrugPresenter provideInstance(
      Provider<RecentlyRpDrugContract.Model> modelProvider,
      Provider<RecentlyRpDrugContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Model and view are resolved first, and the lateinit properties are assigned right after
    // construction; until that happens, reading them would throw.
    RecentlyRpDrugPresenter instance =
        new RecentlyRpDrugPresenter(modelProvider.get(), rootViewProvider.get());
    RecentlyRpDrugPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    RecentlyRpDrugPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    RecentlyRpDrugPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    // After this last setter, all four lateinit properties are initialized and loadList can safely
    // use mErrorHandler.
    RecentlyRpDrugPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static RecentlyRpDrugPresenter_Factory create(
      Provider<RecentlyRpDrugContract.Model> modelProvider,
      Provider<RecentlyRpDrugContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Providers are only stored here; their get methods are first called from get.
    return new RecentlyRpDrugPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose lateinit properties are unset, so calling loadList before assigning
   * mErrorHandler throws UninitializedPropertyAccessException.
   */
  public static RecentlyRpDrugPresenter newRecentlyRpDrugPresenter(
      RecentlyRpDrugContract.Model model, RecentlyRpDrugContract.View rootView) {
    return new RecentlyRpDrugPresenter(model, rootView);
  }
}
