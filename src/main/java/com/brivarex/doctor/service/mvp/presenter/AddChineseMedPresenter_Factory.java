/*
 * Builds AddChineseMedPresenter for Dagger. get() takes a model and a view from their providers,
 * calls the two-argument constructor, and then fills the error handler, application, image loader
 * and app manager fields through the members injector's static helpers. create makes a factory
 * from six providers, and newAddChineseMedPresenter constructs a presenter from given objects
 * without filling those fields.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.AddChineseMedContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddChineseMedPresenter_Factory implements Factory<AddChineseMedPresenter> {
  private final Provider<AddChineseMedContract.Model> modelProvider;

  private final Provider<AddChineseMedContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers for later; nothing is asked of them here.
   */
  public AddChineseMedPresenter_Factory(
      Provider<AddChineseMedContract.Model> modelProvider,
      Provider<AddChineseMedContract.View> rootViewProvider,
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
  public AddChineseMedPresenter get() {
    // Hands the stored providers to the static builder, so each call constructs a separate
    // presenter.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static AddChineseMedPresenter provideInstance(
      Provider<AddChineseMedContract.Model> modelProvider,
      Provider<AddChineseMedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction must come before field injection, so the four injected fields are still null
    // while the constructor runs.
    AddChineseMedPresenter instance =
        new AddChineseMedPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are filled one after another in a set order, and each provider is asked for its value
    // only at this step.
    AddChineseMedPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    AddChineseMedPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddChineseMedPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddChineseMedPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers in a new factory without asking any of them for a value.
   */
  public static AddChineseMedPresenter_Factory create(
      Provider<AddChineseMedContract.Model> modelProvider,
      Provider<AddChineseMedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddChineseMedPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips members injection, so the returned presenter has its error handler, application, image
   * loader and app manager left null.
   */
  public static AddChineseMedPresenter newAddChineseMedPresenter(
      AddChineseMedContract.Model model, AddChineseMedContract.View rootView) {
    return new AddChineseMedPresenter(model, rootView);
  }
}
