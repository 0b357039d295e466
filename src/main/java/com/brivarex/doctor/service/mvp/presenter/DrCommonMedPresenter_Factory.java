/*
 * Builds DrCommonMedPresenter objects from six providers. Two supply the constructor arguments and
 * four fill the injected fields afterwards. get delegates to the static provideInstance, which
 * asks every provider for a value at that moment, so each call yields a new presenter and the
 * providers alone decide whether dependencies are shared. create is the static way to assemble the
 * factory. newDrCommonMedPresenter only runs the constructor and leaves the four lateinit fields
 * unset.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.DrCommonMedContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DrCommonMedPresenter_Factory implements Factory<DrCommonMedPresenter> {
  /**
   * These provider fields are stored and only resolved inside provideInstance, once per get call.
   */
  private final Provider<DrCommonMedContract.Model> modelProvider;

  private final Provider<DrCommonMedContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DrCommonMedPresenter_Factory(
      Provider<DrCommonMedContract.Model> modelProvider,
      Provider<DrCommonMedContract.View> rootViewProvider,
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
   * get caches nothing, so every call produces a separate presenter instance.
   */
  @Override
  public DrCommonMedPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static DrCommonMedPresenter provideInstance(
      Provider<DrCommonMedContract.Model> modelProvider,
      Provider<DrCommonMedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction must come first because the lateinit fields can only be written on an existing
    // object. The instance is returned only after all four fields are filled.
    DrCommonMedPresenter instance =
        new DrCommonMedPresenter(modelProvider.get(), rootViewProvider.get());
    // The static setters from the MembersInjector write the fields directly, in the order error
    // handler, application, image loader, app manager.
    DrCommonMedPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DrCommonMedPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DrCommonMedPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DrCommonMedPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * create only stores the providers and resolves none of them, so building the factory has no
   * side effects.
   */
  public static DrCommonMedPresenter_Factory create(
      Provider<DrCommonMedContract.Model> modelProvider,
      Provider<DrCommonMedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DrCommonMedPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The returned presenter has no injected fields. Calling loadList or delBox on it before
   * injection throws when the subscriber reads mErrorHandler.
   */
  public static DrCommonMedPresenter newDrCommonMedPresenter(
      DrCommonMedContract.Model model, DrCommonMedContract.View rootView) {
    return new DrCommonMedPresenter(model, rootView);
  }
}
