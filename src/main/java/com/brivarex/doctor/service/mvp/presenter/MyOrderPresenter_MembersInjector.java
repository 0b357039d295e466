/*
 * Fills the four field-injected dependencies of an existing MyOrderPresenter. An instance holds a
 * provider for each field, and injectMembers resolves all four and assigns them. The static
 * setters assign one already-resolved value each, and MyOrderPresenter_Factory calls them right
 * after construction. The fields can be written directly because they are package-private and this
 * class is in the same package.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyOrderPresenter_MembersInjector implements MembersInjector<MyOrderPresenter> {
  /**
   * These providers are resolved only inside injectMembers, never at construction.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MyOrderPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<MyOrderPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyOrderPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Each call asks every provider again. Injecting the same presenter twice may therefore replace
   * its fields with different objects, depending on what the providers return.
   */
  @Override
  public void injectMembers(MyOrderPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain field assignment. A null argument leaves the presenter with a null error handler, which
   * its request subscriber later receives.
   */
  public static void injectMErrorHandler(
      MyOrderPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Assigns the Application field. onDestroy on the presenter sets it back to null.
   */
  public static void injectMApplication(MyOrderPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Assigns the ImageLoader field with a direct write.
   */
  public static void injectMImageLoader(MyOrderPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Assigns the AppManager field. This is the last of the four fields that injectMembers sets.
   */
  public static void injectMAppManager(MyOrderPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
