/*
 * Supplies AddQuickReplyPresenter objects to Dagger from six stored Providers. get() builds a
 * presenter from a model and a view. It then fills the presenter's RxErrorHandler, Application,
 * ImageLoader and AppManager fields via the static setters on
 * AddQuickReplyPresenter_MembersInjector. create() packages providers into a factory, and
 * newAddQuickReplyPresenter runs the constructor alone. Since each get() call constructs with new,
 * this class hands out a different presenter every time.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.AddQuickReplyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddQuickReplyPresenter_Factory implements Factory<AddQuickReplyPresenter> {
  private final Provider<AddQuickReplyContract.Model> modelProvider;

  private final Provider<AddQuickReplyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddQuickReplyPresenter_Factory(
      Provider<AddQuickReplyContract.Model> modelProvider,
      Provider<AddQuickReplyContract.View> rootViewProvider,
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
  public AddQuickReplyPresenter get() {
    // Forwards to provideInstance, so the build steps are written once and other wiring code can
    // also call them statically.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static AddQuickReplyPresenter provideInstance(
      Provider<AddQuickReplyContract.Model> modelProvider,
      Provider<AddQuickReplyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any of the four field assignments below, so this method has not
    // yet set those fields while the constructor executes.
    AddQuickReplyPresenter instance =
        new AddQuickReplyPresenter(modelProvider.get(), rootViewProvider.get());
    AddQuickReplyPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    AddQuickReplyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddQuickReplyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddQuickReplyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static AddQuickReplyPresenter_Factory create(
      Provider<AddQuickReplyContract.Model> modelProvider,
      Provider<AddQuickReplyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddQuickReplyPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose four injected fields this method leaves unassigned. A caller has to
   * set them, for instance through the MembersInjector, before anything uses them.
   */
  public static AddQuickReplyPresenter newAddQuickReplyPresenter(
      AddQuickReplyContract.Model model, AddQuickReplyContract.View rootView) {
    return new AddQuickReplyPresenter(model, rootView);
  }
}
