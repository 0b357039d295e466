/*
 * Builds ChronicPatientListPresenter instances from six providers: model and view for the
 * constructor, and four more for the lateinit fields. get passes the stored providers to
 * provideInstance. That method constructs the presenter, then fills the fields through
 * ChronicPatientListPresenter_MembersInjector's static setters in a fixed order. A new presenter
 * is constructed on every call. newChronicPatientListPresenter uses the constructor alone.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.ChronicPatientListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChronicPatientListPresenter_Factory
    implements Factory<ChronicPatientListPresenter> {
  /**
   * Read once per get, only to supply the constructor arguments.
   */
  private final Provider<ChronicPatientListContract.Model> modelProvider;

  private final Provider<ChronicPatientListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ChronicPatientListPresenter_Factory(
      Provider<ChronicPatientListContract.Model> modelProvider,
      Provider<ChronicPatientListContract.View> rootViewProvider,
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
   * Calls every provider each time, so each presenter returned gets the values the providers give
   * at that moment.
   */
  @Override
  public ChronicPatientListPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ChronicPatientListPresenter provideInstance(
      Provider<ChronicPatientListContract.Model> modelProvider,
      Provider<ChronicPatientListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The lateinit fields are unset at this point; reading one before the setters below run would
    // throw UninitializedPropertyAccessException.
    ChronicPatientListPresenter instance =
        new ChronicPatientListPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are filled in this order: error handler, application, image loader, app manager.
    ChronicPatientListPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ChronicPatientListPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ChronicPatientListPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ChronicPatientListPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; none is called until get.
   */
  public static ChronicPatientListPresenter_Factory create(
      Provider<ChronicPatientListContract.Model> modelProvider,
      Provider<ChronicPatientListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ChronicPatientListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * No field injection here, so the caller must set all four lateinit fields before
   * getPatientList, which reads mErrorHandler.
   */
  public static ChronicPatientListPresenter newChronicPatientListPresenter(
      ChronicPatientListContract.Model model, ChronicPatientListContract.View rootView) {
    return new ChronicPatientListPresenter(model, rootView);
  }
}
