package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.MedGuideMedicineDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedGuideMedicineDetailPresenter_Factory
    implements Factory<MedGuideMedicineDetailPresenter> {
  private final Provider<MedGuideMedicineDetailContract.Model> modelProvider;

  private final Provider<MedGuideMedicineDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MedGuideMedicineDetailPresenter_Factory(
      Provider<MedGuideMedicineDetailContract.Model> modelProvider,
      Provider<MedGuideMedicineDetailContract.View> rootViewProvider,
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
  public MedGuideMedicineDetailPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MedGuideMedicineDetailPresenter provideInstance(
      Provider<MedGuideMedicineDetailContract.Model> modelProvider,
      Provider<MedGuideMedicineDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    MedGuideMedicineDetailPresenter instance =
        new MedGuideMedicineDetailPresenter(modelProvider.get(), rootViewProvider.get());
    MedGuideMedicineDetailPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    MedGuideMedicineDetailPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    MedGuideMedicineDetailPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    MedGuideMedicineDetailPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static MedGuideMedicineDetailPresenter_Factory create(
      Provider<MedGuideMedicineDetailContract.Model> modelProvider,
      Provider<MedGuideMedicineDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MedGuideMedicineDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MedGuideMedicineDetailPresenter newMedGuideMedicineDetailPresenter(
      MedGuideMedicineDetailContract.Model model, MedGuideMedicineDetailContract.View rootView) {
    return new MedGuideMedicineDetailPresenter(model, rootView);
  }
}
