/*
 * Produces fully injected SelectClientLabelPresenter objects for Dagger. Six providers are stored:
 * the model and view providers feed the constructor, and the other four feed field injection. get
 * delegates to provideInstance, which constructs the presenter and then sets its error handler,
 * application, image loader and app manager through SelectClientLabelPresenter_MembersInjector.
 * The static create and newSelectClientLabelPresenter methods let callers build the factory, or a
 * bare presenter, without going through get.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.SelectClientLabelContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectClientLabelPresenter_Factory
    implements Factory<SelectClientLabelPresenter> {
  private final Provider<SelectClientLabelContract.Model> modelProvider;

  private final Provider<SelectClientLabelContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SelectClientLabelPresenter_Factory(
      Provider<SelectClientLabelContract.Model> modelProvider,
      Provider<SelectClientLabelContract.View> rootViewProvider,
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
  public SelectClientLabelPresenter get() {
    // Each call produces a distinct presenter, because this factory keeps no instance.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SelectClientLabelPresenter provideInstance(
      Provider<SelectClientLabelContract.Model> modelProvider,
      Provider<SelectClientLabelContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor needs model and view up front. The injected helpers can only be written once
    // the object exists, so they follow.
    SelectClientLabelPresenter instance =
        new SelectClientLabelPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as in
    // SelectClientLabelPresenter_MembersInjector.injectMembers, and each provider's get is called
    // exactly once per build.
    SelectClientLabelPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    SelectClientLabelPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    SelectClientLabelPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    SelectClientLabelPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // At this point mErrorHandler is set, so getLabels and deleteUserLabels pass the provided
    // handler to their subscribers.
    return instance;
  }

  /**
   * Wraps the providers without querying them.
   */
  public static SelectClientLabelPresenter_Factory create(
      Provider<SelectClientLabelContract.Model> modelProvider,
      Provider<SelectClientLabelContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new SelectClientLabelPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static SelectClientLabelPresenter newSelectClientLabelPresenter(
      SelectClientLabelContract.Model model, SelectClientLabelContract.View rootView) {
    return new SelectClientLabelPresenter(model, rootView);
  }
}
