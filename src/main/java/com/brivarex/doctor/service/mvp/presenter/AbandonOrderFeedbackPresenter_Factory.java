/*
 * Builds AbandonOrderFeedbackPresenter for Dagger. get() reads a model and a view from their
 * providers and calls the two-argument constructor. It then sets the four field dependencies
 * through the members injector's static helpers before returning the presenter. create wraps six
 * providers in a new factory, and newAbandonOrderFeedbackPresenter builds a presenter from ready
 * objects without setting those fields.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.AbandonOrderFeedbackContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AbandonOrderFeedbackPresenter_Factory
    implements Factory<AbandonOrderFeedbackPresenter> {
  private final Provider<AbandonOrderFeedbackContract.Model> modelProvider;

  private final Provider<AbandonOrderFeedbackContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; no value is fetched until get() runs.
   */
  public AbandonOrderFeedbackPresenter_Factory(
      Provider<AbandonOrderFeedbackContract.Model> modelProvider,
      Provider<AbandonOrderFeedbackContract.View> rootViewProvider,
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
  public AbandonOrderFeedbackPresenter get() {
    // Passes the stored providers to the static builder, which does all the work, so every call
    // yields a new presenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static AbandonOrderFeedbackPresenter provideInstance(
      Provider<AbandonOrderFeedbackContract.Model> modelProvider,
      Provider<AbandonOrderFeedbackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs first because fields can only be set on an existing object, so
    // mErrorHandler and the other injected fields are still null inside the constructor.
    AbandonOrderFeedbackPresenter instance =
        new AbandonOrderFeedbackPresenter(modelProvider.get(), rootViewProvider.get());
    // The four fields are set in a fixed order starting with the error handler, and each
    // provider's get() is called at this point.
    AbandonOrderFeedbackPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    AbandonOrderFeedbackPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    AbandonOrderFeedbackPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    AbandonOrderFeedbackPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Builds the factory from providers without calling any of them, so nothing is created until
   * get().
   */
  public static AbandonOrderFeedbackPresenter_Factory create(
      Provider<AbandonOrderFeedbackContract.Model> modelProvider,
      Provider<AbandonOrderFeedbackContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AbandonOrderFeedbackPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The presenter returned here keeps its four injected fields null, because no members injection
   * happens on this path.
   */
  public static AbandonOrderFeedbackPresenter newAbandonOrderFeedbackPresenter(
      AbandonOrderFeedbackContract.Model model, AbandonOrderFeedbackContract.View rootView) {
    return new AbandonOrderFeedbackPresenter(model, rootView);
  }
}
