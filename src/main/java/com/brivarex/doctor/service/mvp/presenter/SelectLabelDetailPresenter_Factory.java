/*
 * Creates SelectLabelDetailPresenter objects for Dagger from six stored providers. get hands them
 * to provideInstance, which calls the @Inject constructor with model and view. It then fills the
 * four helper fields through SelectLabelDetailPresenter_MembersInjector's static setters, so the
 * presenter is fully wired before it is returned. The static create builds the factory itself, and
 * newSelectLabelDetailPresenter builds a presenter without the helper fields.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.SelectLabelDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectLabelDetailPresenter_Factory
    implements Factory<SelectLabelDetailPresenter> {
  /**
   * The model and view providers feed the constructor; the remaining four feed the setters.
   */
  private final Provider<SelectLabelDetailContract.Model> modelProvider;

  private final Provider<SelectLabelDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SelectLabelDetailPresenter_Factory(
      Provider<SelectLabelDetailContract.Model> modelProvider,
      Provider<SelectLabelDetailContract.View> rootViewProvider,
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
  public SelectLabelDetailPresenter get() {
    // No instance is kept, so each call builds and injects another presenter with its own page
    // counter starting at 1.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SelectLabelDetailPresenter provideInstance(
      Provider<SelectLabelDetailContract.Model> modelProvider,
      Provider<SelectLabelDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction comes first, because the setters need an existing object to write to.
    SelectLabelDetailPresenter instance =
        new SelectLabelDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // One get per provider per build, in the order error handler, application, image loader, app
    // manager.
    SelectLabelDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SelectLabelDetailPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    SelectLabelDetailPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    SelectLabelDetailPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // Returned with every @Inject field assigned from the providers.
    return instance;
  }

  /**
   * Stores the providers without calling them.
   */
  public static SelectLabelDetailPresenter_Factory create(
      Provider<SelectLabelDetailContract.Model> modelProvider,
      Provider<SelectLabelDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SelectLabelDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SelectLabelDetailPresenter newSelectLabelDetailPresenter(
      SelectLabelDetailContract.Model model, SelectLabelDetailContract.View rootView) {
    return new SelectLabelDetailPresenter(model, rootView);
  }
}
