/*
 * Creates EditProfilePresenter objects. The model and view providers feed the constructor, and
 * four further providers supply the field values set just after it. get passes everything to the
 * static provideInstance, which resolves each provider on every call, so no presenter is reused
 * here. create wraps a set of providers in a new factory. newEditProfilePresenter builds a bare
 * presenter whose injected fields stay null until someone fills them.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.EditProfileContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  /**
   * Each of these six fields holds a provider rather than a value; the value is fetched during
   * provideInstance.
   */
  private final Provider<EditProfileContract.Model> modelProvider;

  private final Provider<EditProfileContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public EditProfilePresenter_Factory(
      Provider<EditProfileContract.Model> modelProvider,
      Provider<EditProfileContract.View> rootViewProvider,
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
   * get keeps no state between calls; each call returns a newly built presenter.
   */
  @Override
  public EditProfilePresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static EditProfilePresenter provideInstance(
      Provider<EditProfileContract.Model> modelProvider,
      Provider<EditProfileContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The object is constructed before anything is injected, since the setters need an instance to
    // write into.
    EditProfilePresenter instance =
        new EditProfilePresenter(modelProvider.get(), rootViewProvider.get());
    // These four writes go through the MembersInjector's static methods, so factory-built and
    // member-injected presenters receive their fields identically.
    EditProfilePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    EditProfilePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    EditProfilePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    EditProfilePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only the providers are stored here; none is resolved until get runs.
   */
  public static EditProfilePresenter_Factory create(
      Provider<EditProfileContract.Model> modelProvider,
      Provider<EditProfileContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new EditProfilePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * The result skips field injection, so mErrorHandler and the other three fields remain null on
   * this instance.
   */
  public static EditProfilePresenter newEditProfilePresenter(
      EditProfileContract.Model model, EditProfileContract.View rootView) {
    return new EditProfilePresenter(model, rootView);
  }
}
