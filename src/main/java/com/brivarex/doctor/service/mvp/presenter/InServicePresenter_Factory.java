/*
 * Creates InServicePresenter objects for Dagger from six providers. get() delegates to
 * provideInstance, which builds a new presenter from the model and view and then sets the error
 * handler, application, image loader and app manager through InServicePresenter_MembersInjector.
 * create only stores providers. newInServicePresenter returns a presenter built by the constructor
 * alone, with its injected fields unset.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.InServiceContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InServicePresenter_Factory implements Factory<InServicePresenter> {
  private final Provider<InServiceContract.Model> modelProvider;

  private final Provider<InServiceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public InServicePresenter_Factory(
      Provider<InServiceContract.Model> modelProvider,
      Provider<InServiceContract.View> rootViewProvider,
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
  public InServicePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static InServicePresenter provideInstance(
      Provider<InServiceContract.Model> modelProvider,
      Provider<InServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction comes before field injection. Every request method builds its subscriber from
    // mErrorHandler, so all four fields must be set before the presenter is used.
    InServicePresenter instance =
        new InServicePresenter(modelProvider.get(), rootViewProvider.get());
    InServicePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    InServicePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    InServicePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    InServicePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * This returns a factory that holds the providers; none of them is called until get().
   */
  public static InServicePresenter_Factory create(
      Provider<InServiceContract.Model> modelProvider,
      Provider<InServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new InServicePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static InServicePresenter newInServicePresenter(
      InServiceContract.Model model, InServiceContract.View rootView) {
    return new InServicePresenter(model, rootView);
  }
}
