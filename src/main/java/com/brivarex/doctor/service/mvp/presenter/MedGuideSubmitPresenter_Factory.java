package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.MedGuideSubmitContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedGuideSubmitPresenter_Factory implements Factory<MedGuideSubmitPresenter> {
  private final Provider<MedGuideSubmitContract.Model> modelProvider;

  private final Provider<MedGuideSubmitContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MedGuideSubmitPresenter_Factory(
      Provider<MedGuideSubmitContract.Model> modelProvider,
      Provider<MedGuideSubmitContract.View> rootViewProvider,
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
  public MedGuideSubmitPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MedGuideSubmitPresenter provideInstance(
      Provider<MedGuideSubmitContract.Model> modelProvider,
      Provider<MedGuideSubmitContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    MedGuideSubmitPresenter instance =
        new MedGuideSubmitPresenter(modelProvider.get(), rootViewProvider.get());
    MedGuideSubmitPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    MedGuideSubmitPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    MedGuideSubmitPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    MedGuideSubmitPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static MedGuideSubmitPresenter_Factory create(
      Provider<MedGuideSubmitContract.Model> modelProvider,
      Provider<MedGuideSubmitContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MedGuideSubmitPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MedGuideSubmitPresenter newMedGuideSubmitPresenter(
      MedGuideSubmitContract.Model model, MedGuideSubmitContract.View rootView) {
    return new MedGuideSubmitPresenter(model, rootView);
  }
}
