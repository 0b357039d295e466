/*
 * Builds ChronicPatientSearchPresenter for Dagger from one Provider per dependency. get and
 * provideInstance first construct the presenter from the model and view. They then set the four
 * injected fields through the static setters of ChronicPatientSearchPresenter_MembersInjector.
 * create only wraps the providers in a factory. newChronicPatientSearchPresenter constructs the
 * presenter without setting any field.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.ChronicPatientSearchContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChronicPatientSearchPresenter_Factory
    implements Factory<ChronicPatientSearchPresenter> {
  /**
   * Supplies the constructor's model; it and rootViewProvider are read once for each presenter
   * built.
   */
  private final Provider<ChronicPatientSearchContract.Model> modelProvider;

  private final Provider<ChronicPatientSearchContract.View> rootViewProvider;

  /**
   * Provides the handler the presenter passes to its subscribers, so it must be set before search
   * is called.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public ChronicPatientSearchPresenter_Factory(
      Provider<ChronicPatientSearchContract.Model> modelProvider,
      Provider<ChronicPatientSearchContract.View> rootViewProvider,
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
   * Every call builds a new presenter and calls each of the six providers again.
   */
  @Override
  public ChronicPatientSearchPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The order is fixed: the constructor needs the model and view, and the fields can only be
   * assigned once the instance exists. Each provider's get is called exactly once here. If one
   * throws, no presenter is returned.
   */
  public static ChronicPatientSearchPresenter provideInstance(
      Provider<ChronicPatientSearchContract.Model> modelProvider,
      Provider<ChronicPatientSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    ChronicPatientSearchPresenter instance =
        new ChronicPatientSearchPresenter(modelProvider.get(), rootViewProvider.get());
    ChronicPatientSearchPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ChronicPatientSearchPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ChronicPatientSearchPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ChronicPatientSearchPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * A static entry point that returns the factory. It does not build a presenter until get is
   * called.
   */
  public static ChronicPatientSearchPresenter_Factory create(
      Provider<ChronicPatientSearchContract.Model> modelProvider,
      Provider<ChronicPatientSearchContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ChronicPatientSearchPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Only the constructor runs here. The four lateinit fields stay unset, so reading mErrorHandler
   * in search before it is assigned throws UninitializedPropertyAccessException.
   */
  public static ChronicPatientSearchPresenter newChronicPatientSearchPresenter(
      ChronicPatientSearchContract.Model model, ChronicPatientSearchContract.View rootView) {
    return new ChronicPatientSearchPresenter(model, rootView);
  }
}
