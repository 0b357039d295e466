package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.InviteDownloadContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InviteDownloadPresenter_Factory implements Factory<InviteDownloadPresenter> {
  private final Provider<InviteDownloadContract.Model> modelProvider;

  private final Provider<InviteDownloadContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public InviteDownloadPresenter_Factory(
      Provider<InviteDownloadContract.Model> modelProvider,
      Provider<InviteDownloadContract.View> rootViewProvider,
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
  public InviteDownloadPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static InviteDownloadPresenter provideInstance(
      Provider<InviteDownloadContract.Model> modelProvider,
      Provider<InviteDownloadContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    InviteDownloadPresenter instance =
        new InviteDownloadPresenter(modelProvider.get(), rootViewProvider.get());
    InviteDownloadPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    InviteDownloadPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    InviteDownloadPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    InviteDownloadPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static InviteDownloadPresenter_Factory create(
      Provider<InviteDownloadContract.Model> modelProvider,
      Provider<InviteDownloadContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new InviteDownloadPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static InviteDownloadPresenter newInviteDownloadPresenter(
      InviteDownloadContract.Model model, InviteDownloadContract.View rootView) {
    return new InviteDownloadPresenter(model, rootView);
  }
}
