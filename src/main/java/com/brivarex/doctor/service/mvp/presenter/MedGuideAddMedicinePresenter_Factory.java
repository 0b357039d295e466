package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.MedGuideAddMedicineContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MedGuideAddMedicinePresenter_Factory
    implements Factory<MedGuideAddMedicinePresenter> {
  private final Provider<MedGuideAddMedicineContract.Model> modelProvider;

  private final Provider<MedGuideAddMedicineContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MedGuideAddMedicinePresenter_Factory(
      Provider<MedGuideAddMedicineContract.Model> modelProvider,
      Provider<MedGuideAddMedicineContract.View> rootViewProvider,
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
  public MedGuideAddMedicinePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MedGuideAddMedicinePresenter provideInstance(
      Provider<MedGuideAddMedicineContract.Model> modelProvider,
      Provider<MedGuideAddMedicineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    MedGuideAddMedicinePresenter instance =
        new MedGuideAddMedicinePresenter(modelProvider.get(), rootViewProvider.get());
    MedGuideAddMedicinePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    MedGuideAddMedicinePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    MedGuideAddMedicinePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    MedGuideAddMedicinePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static MedGuideAddMedicinePresenter_Factory create(
      Provider<MedGuideAddMedicineContract.Model> modelProvider,
      Provider<MedGuideAddMedicineContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new MedGuideAddMedicinePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static MedGuideAddMedicinePresenter newMedGuideAddMedicinePresenter(
      MedGuideAddMedicineContract.Model model, MedGuideAddMedicineContract.View rootView) {
    return new MedGuideAddMedicinePresenter(model, rootView);
  }
}
