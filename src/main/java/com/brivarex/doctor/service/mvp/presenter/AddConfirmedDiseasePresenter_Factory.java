/*
 * Creates AddConfirmedDiseasePresenter objects for Dagger from six stored Providers. Each get()
 * call pulls a model and a view and passes them to the presenter's constructor. It then pulls an
 * RxErrorHandler, Application, ImageLoader and AppManager and writes them into the new presenter
 * through the static setters of AddConfirmedDiseasePresenter_MembersInjector. create() wraps a set
 * of providers into a factory, and newAddConfirmedDiseasePresenter builds a presenter with the
 * constructor alone. Every get() builds a fresh presenter with new, so this class itself never
 * hands out the same presenter twice.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.AddConfirmedDiseaseContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddConfirmedDiseasePresenter_Factory
    implements Factory<AddConfirmedDiseasePresenter> {
  private final Provider<AddConfirmedDiseaseContract.Model> modelProvider;

  private final Provider<AddConfirmedDiseaseContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public AddConfirmedDiseasePresenter_Factory(
      Provider<AddConfirmedDiseaseContract.Model> modelProvider,
      Provider<AddConfirmedDiseaseContract.View> rootViewProvider,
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
  public AddConfirmedDiseasePresenter get() {
    // Passes the stored providers to the static provideInstance, so the build steps live in one
    // place that other wiring code can also call with its own providers.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static AddConfirmedDiseasePresenter provideInstance(
      Provider<AddConfirmedDiseaseContract.Model> modelProvider,
      Provider<AddConfirmedDiseaseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction has to come first because field injection needs an instance. This method
    // therefore has not yet set the four fields while the presenter's constructor runs, and code
    // there must not rely on them.
    AddConfirmedDiseasePresenter instance =
        new AddConfirmedDiseasePresenter(modelProvider.get(), rootViewProvider.get());
    AddConfirmedDiseasePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    AddConfirmedDiseasePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    AddConfirmedDiseasePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    AddConfirmedDiseasePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  public static AddConfirmedDiseasePresenter_Factory create(
      Provider<AddConfirmedDiseaseContract.Model> modelProvider,
      Provider<AddConfirmedDiseaseContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddConfirmedDiseasePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from ready values without touching the four injected fields. A caller using
   * this must fill those fields itself, for example through the MembersInjector's static setters.
   */
  public static AddConfirmedDiseasePresenter newAddConfirmedDiseasePresenter(
      AddConfirmedDiseaseContract.Model model, AddConfirmedDiseaseContract.View rootView) {
    return new AddConfirmedDiseasePresenter(model, rootView);
  }
}
