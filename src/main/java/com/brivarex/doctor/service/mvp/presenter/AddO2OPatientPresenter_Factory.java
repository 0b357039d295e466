/*
 * Builds AddO2OPatientPresenter objects for Dagger and keeps one Provider per dependency. get()
 * takes a model and a view from two of them for the constructor. It then takes an RxErrorHandler,
 * Application, ImageLoader and AppManager and assigns them through the static setters of
 * AddO2OPatientPresenter_MembersInjector. create() turns a set of providers into a factory, and
 * newAddO2OPatientPresenter builds with constructor arguments only. Because each get() calls new,
 * this class never returns the same presenter twice.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.AddO2OPatientContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddO2OPatientPresenter_Factory implements Factory<AddO2OPatientPresenter> {
  private final Provider<AddO2OPatientContract.Model> modelProvider;

  private final Provider<AddO2OPatientContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddO2OPatientPresenter_Factory(
      Provider<AddO2OPatientContract.Model> modelProvider,
      Provider<AddO2OPatientContract.View> rootViewProvider,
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
  public AddO2OPatientPresenter get() {
    // Hands the stored providers to provideInstance, so instance creation follows one code path
    // whether it starts from this factory or from a direct static call.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static AddO2OPatientPresenter provideInstance(
      Provider<AddO2OPatientContract.Model> modelProvider,
      Provider<AddO2OPatientContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The presenter must exist before its fields can be set, so this method has not yet assigned
    // the four injected fields while the constructor runs.
    AddO2OPatientPresenter instance =
        new AddO2OPatientPresenter(modelProvider.get(), rootViewProvider.get());
    AddO2OPatientPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    AddO2OPatientPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AddO2OPatientPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AddO2OPatientPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static AddO2OPatientPresenter_Factory create(
      Provider<AddO2OPatientContract.Model> modelProvider,
      Provider<AddO2OPatientContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddO2OPatientPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips field injection entirely. The four injected fields of a presenter made here stay
   * unassigned until a caller sets them, for example via the MembersInjector.
   */
  public static AddO2OPatientPresenter newAddO2OPatientPresenter(
      AddO2OPatientContract.Model model, AddO2OPatientContract.View rootView) {
    return new AddO2OPatientPresenter(model, rootView);
  }
}
