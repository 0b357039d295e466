/*
 * Builds PrescriptionSumPresenter objects for Dagger from six providers. The model and view go to
 * the constructor, and the other four become the presenter's injected fields. get() delegates to
 * the static provideInstance, which constructs the presenter and then hands each field value to
 * the matching PrescriptionSumPresenter_MembersInjector setter, so a presenter from get() has
 * every dependency set. No instance is cached, so each get() builds a new presenter and asks every
 * provider again.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.PrescriptionSumContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrescriptionSumPresenter_Factory implements Factory<PrescriptionSumPresenter> {
  /**
   * Holding providers lets each get() fetch fresh or scoped objects as the providers decide.
   */
  private final Provider<PrescriptionSumContract.Model> modelProvider;

  private final Provider<PrescriptionSumContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public PrescriptionSumPresenter_Factory(
      Provider<PrescriptionSumContract.Model> modelProvider,
      Provider<PrescriptionSumContract.View> rootViewProvider,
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
  public PrescriptionSumPresenter get() {
    // Routed through the static method so the build steps also work without a factory instance.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static PrescriptionSumPresenter provideInstance(
      Provider<PrescriptionSumContract.Model> modelProvider,
      Provider<PrescriptionSumContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction comes first, since the fields can only be written on an existing object; model
    // and view are fetched from their providers here.
    PrescriptionSumPresenter instance =
        new PrescriptionSumPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are then set in a fixed order, error handler through app manager, with one provider
    // get() each.
    PrescriptionSumPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    PrescriptionSumPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    PrescriptionSumPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    PrescriptionSumPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; building happens later in get().
   */
  public static PrescriptionSumPresenter_Factory create(
      Provider<PrescriptionSumContract.Model> modelProvider,
      Provider<PrescriptionSumContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new PrescriptionSumPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Calls the constructor alone, so the four injected fields stay null until something sets them.
   */
  public static PrescriptionSumPresenter newPrescriptionSumPresenter(
      PrescriptionSumContract.Model model, PrescriptionSumContract.View rootView) {
    return new PrescriptionSumPresenter(model, rootView);
  }
}
