/*
 * Builds SelectLabelPresenter instances from six providers. Two supply the constructor's model and
 * view, and four supply field-injected dependencies that are set through
 * SelectLabelPresenter_MembersInjector's static setters right after construction. create wraps the
 * providers in a factory and provideInstance does the building. newSelectLabelPresenter returns a
 * bare instance for callers that inject the fields themselves.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.SelectLabelContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectLabelPresenter_Factory implements Factory<SelectLabelPresenter> {
  /**
   * Constructor inputs, resolved again on every get().
   */
  private final Provider<SelectLabelContract.Model> modelProvider;

  private final Provider<SelectLabelContract.View> rootViewProvider;

  /**
   * Field inputs, handed to the presenter after construction rather than through its constructor.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SelectLabelPresenter_Factory(
      Provider<SelectLabelContract.Model> modelProvider,
      Provider<SelectLabelContract.View> rootViewProvider,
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
  public SelectLabelPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SelectLabelPresenter provideInstance(
      Provider<SelectLabelContract.Model> modelProvider,
      Provider<SelectLabelContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor must run first because the field setters need an existing instance; model
    // and view are resolved before any field provider.
    SelectLabelPresenter instance =
        new SelectLabelPresenter(modelProvider.get(), rootViewProvider.get());
    SelectLabelPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SelectLabelPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SelectLabelPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SelectLabelPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // All four injected fields hold provider values by the time the presenter is returned.
    return instance;
  }

  public static SelectLabelPresenter_Factory create(
      Provider<SelectLabelContract.Model> modelProvider,
      Provider<SelectLabelContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SelectLabelPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Only runs the constructor; the four injected fields stay null until something passes the
   * result through SelectLabelPresenter_MembersInjector.
   */
  public static SelectLabelPresenter newSelectLabelPresenter(
      SelectLabelContract.Model model, SelectLabelContract.View rootView) {
    return new SelectLabelPresenter(model, rootView);
  }
}
