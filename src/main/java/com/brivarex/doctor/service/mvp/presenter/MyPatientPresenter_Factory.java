/*
 * Creates MyPatientPresenter objects by constructing with model and view, then writing the error
 * handler, application, image loader and app manager through MyPatientPresenter_MembersInjector's
 * static setters. create stores six providers, and get hands them to provideInstance, which
 * resolves each one and returns a new presenter per call without reusing earlier ones.
 * newMyPatientPresenter builds only the constructor part, so the four injected fields of its
 * result remain null.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.MyPatientContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyPatientPresenter_Factory implements Factory<MyPatientPresenter> {
  /**
   * Model and view providers supply the constructor. The remaining four providers supply the
   * fields set after construction.
   */
  private final Provider<MyPatientContract.Model> modelProvider;

  private final Provider<MyPatientContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MyPatientPresenter_Factory(
      Provider<MyPatientContract.Model> modelProvider,
      Provider<MyPatientContract.View> rootViewProvider,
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
  public MyPatientPresenter get() {
    // Delegates so that building from this instance's providers and from providers held elsewhere
    // takes one route.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MyPatientPresenter provideInstance(
      Provider<MyPatientContract.Model> modelProvider,
      Provider<MyPatientContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor only passes model and view to the base class. getPatients must not run until
    // the field setters below have filled mErrorHandler.
    MyPatientPresenter instance =
        new MyPatientPresenter(modelProvider.get(), rootViewProvider.get());
    // The four setters are independent of one another. They all complete before the instance
    // leaves this method.
    MyPatientPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    MyPatientPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MyPatientPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MyPatientPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static MyPatientPresenter_Factory create(
      Provider<MyPatientContract.Model> modelProvider,
      Provider<MyPatientContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MyPatientPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter without field injection. The caller must set the four fields, for example
   * through MyPatientPresenter_MembersInjector.injectMembers, before starting a request.
   */
  public static MyPatientPresenter newMyPatientPresenter(
      MyPatientContract.Model model, MyPatientContract.View rootView) {
    return new MyPatientPresenter(model, rootView);
  }
}
