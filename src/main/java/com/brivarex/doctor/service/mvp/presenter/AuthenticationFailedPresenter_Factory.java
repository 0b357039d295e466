/*
 * Builds AuthenticationFailedPresenter instances. Model and view come from two providers and go to
 * the constructor; four more providers fill the injected fields once the object exists. get
 * forwards the stored providers to provideInstance, which does both steps and returns the
 * presenter. Since provideInstance always constructs a new object, this factory caches nothing
 * itself. newAuthenticationFailedPresenter skips the field step entirely.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.AuthenticationFailedContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AuthenticationFailedPresenter_Factory
    implements Factory<AuthenticationFailedPresenter> {
  /**
   * Constructor inputs; the remaining four providers are used only for field injection.
   */
  private final Provider<AuthenticationFailedContract.Model> modelProvider;

  private final Provider<AuthenticationFailedContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AuthenticationFailedPresenter_Factory(
      Provider<AuthenticationFailedContract.Model> modelProvider,
      Provider<AuthenticationFailedContract.View> rootViewProvider,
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
   * Delegates to the static provideInstance so the same building steps can also be run without a
   * factory object.
   */
  @Override
  public AuthenticationFailedPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static AuthenticationFailedPresenter provideInstance(
      Provider<AuthenticationFailedContract.Model> modelProvider,
      Provider<AuthenticationFailedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructing first is required because the field setters need an existing object; until they
    // run, the four fields hold null.
    AuthenticationFailedPresenter instance =
        new AuthenticationFailedPresenter(modelProvider.get(), rootViewProvider.get());
    // Order of field writes: error handler, application, image loader, app manager.
    AuthenticationFailedPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    AuthenticationFailedPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    AuthenticationFailedPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    AuthenticationFailedPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Wraps the providers without reading them; reads happen only when get is called.
   */
  public static AuthenticationFailedPresenter_Factory create(
      Provider<AuthenticationFailedContract.Model> modelProvider,
      Provider<AuthenticationFailedContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AuthenticationFailedPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Constructor call only, so all four injected fields of the returned presenter are null.
   */
  public static AuthenticationFailedPresenter newAuthenticationFailedPresenter(
      AuthenticationFailedContract.Model model, AuthenticationFailedContract.View rootView) {
    return new AuthenticationFailedPresenter(model, rootView);
  }
}
