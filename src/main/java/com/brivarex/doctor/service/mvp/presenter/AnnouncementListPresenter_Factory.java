/*
 * Builds AnnouncementListPresenter instances from six providers. Two of them feed the constructor
 * (model and view), and four fill the injected fields afterwards. get hands the stored providers
 * to provideInstance, which constructs the presenter and then calls the members injector's static
 * setters in a fixed order. Each call to get constructs a new presenter, and this class keeps no
 * instance. newAnnouncementListPresenter is the bare constructor path and sets none of the four
 * fields.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.AnnouncementListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnnouncementListPresenter_Factory implements Factory<AnnouncementListPresenter> {
  /**
   * Model and view providers are read only to get the constructor arguments.
   */
  private final Provider<AnnouncementListContract.Model> modelProvider;

  private final Provider<AnnouncementListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AnnouncementListPresenter_Factory(
      Provider<AnnouncementListContract.Model> modelProvider,
      Provider<AnnouncementListContract.View> rootViewProvider,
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
   * Every provider is asked once per call, so each returned presenter gets whatever the providers
   * yield at that moment.
   */
  @Override
  public AnnouncementListPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static AnnouncementListPresenter provideInstance(
      Provider<AnnouncementListContract.Model> modelProvider,
      Provider<AnnouncementListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field is set, so at this point the four injected fields are
    // still null.
    AnnouncementListPresenter instance =
        new AnnouncementListPresenter(modelProvider.get(), rootViewProvider.get());
    // Field setters run in this order: error handler, application, image loader, app manager.
    AnnouncementListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    AnnouncementListPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    AnnouncementListPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    AnnouncementListPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public static AnnouncementListPresenter_Factory create(
      Provider<AnnouncementListContract.Model> modelProvider,
      Provider<AnnouncementListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AnnouncementListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection, so a presenter made here keeps its four injected fields null until
   * something else sets them.
   */
  public static AnnouncementListPresenter newAnnouncementListPresenter(
      AnnouncementListContract.Model model, AnnouncementListContract.View rootView) {
    return new AnnouncementListPresenter(model, rootView);
  }
}
