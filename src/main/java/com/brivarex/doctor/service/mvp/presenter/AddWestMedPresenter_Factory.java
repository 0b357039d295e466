/*
 * Creates AddWestMedPresenter objects for Dagger and stores six Providers. get() takes a model and
 * a view for the Kotlin constructor. It then sets the four lateinit properties (RxErrorHandler,
 * Application, ImageLoader, AppManager) through the static setters on
 * AddWestMedPresenter_MembersInjector. create() wraps providers into a factory, and
 * newAddWestMedPresenter calls the constructor only. Each get() constructs anew, so this class
 * never returns the same presenter twice.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.AddWestMedContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddWestMedPresenter_Factory implements Factory<AddWestMedPresenter> {
  private final Provider<AddWestMedContract.Model> modelProvider;

  private final Provider<AddWestMedContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddWestMedPresenter_Factory(
      Provider<AddWestMedContract.Model> modelProvider,
      Provider<AddWestMedContract.View> rootViewProvider,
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
  public AddWestMedPresenter get() {
    // Delegates to provideInstance, so the construct-then-inject steps exist in a single static
    // method.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static AddWestMedPresenter provideInstance(
      Provider<AddWestMedContract.Model> modelProvider,
      Provider<AddWestMedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Until the four setter calls below finish, the presenter's lateinit properties are unset and
    // reading them throws.
    AddWestMedPresenter instance =
        new AddWestMedPresenter(modelProvider.get(), rootViewProvider.get());
    AddWestMedPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AddWestMedPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddWestMedPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddWestMedPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static AddWestMedPresenter_Factory create(
      Provider<AddWestMedContract.Model> modelProvider,
      Provider<AddWestMedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddWestMedPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * All four lateinit properties of the returned presenter are unset. Touching one before
   * something sets it throws UninitializedPropertyAccessException, so field injection must follow
   * this call.
   */
  public static AddWestMedPresenter newAddWestMedPresenter(
      AddWestMedContract.Model model, AddWestMedContract.View rootView) {
    return new AddWestMedPresenter(model, rootView);
  }
}
