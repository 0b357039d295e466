/*
 * Produces ConsultDtlRpPresenter instances: get() hands the held Providers to provideInstance.
 * provideInstance builds the presenter from a model and a view, then sets five fields through the
 * static setters of ConsultDtlRpPresenter_MembersInjector. Of the presenters wired in these files,
 * only this one also receives a Gson. Because construction comes first, the presenter's
 * constructor cannot use any of the five injected fields; they are assigned only afterwards.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.ConsultDtlRpContract;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConsultDtlRpPresenter_Factory implements Factory<ConsultDtlRpPresenter> {
  private final Provider<ConsultDtlRpContract.Model> modelProvider;

  private final Provider<ConsultDtlRpContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<Gson> mGsonProvider;

  public ConsultDtlRpPresenter_Factory(
      Provider<ConsultDtlRpContract.Model> modelProvider,
      Provider<ConsultDtlRpContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider,
      Provider<Gson> mGsonProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mGsonProvider = mGsonProvider;
  }

  /**
   * No caching: every call builds and wires a new presenter, so any reuse within a scope has to
   * come from a wrapper around this factory.
   */
  @Override
  public ConsultDtlRpPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mImageLoaderProvider,
        mApplicationProvider,
        mGsonProvider);
  }

  /**
   * Public and static so the same build-then-inject sequence can run without a factory instance.
   * The Providers are read in parameter order, model and view before the five injected fields.
   */
  public static ConsultDtlRpPresenter provideInstance(
      Provider<ConsultDtlRpContract.Model> modelProvider,
      Provider<ConsultDtlRpContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider,
      Provider<Gson> mGsonProvider) {
    // Values from the Providers go to the constructor unchecked, so a null model or view reaches
    // the presenter as null.
    ConsultDtlRpPresenter instance =
        new ConsultDtlRpPresenter(modelProvider.get(), rootViewProvider.get());
    ConsultDtlRpPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ConsultDtlRpPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ConsultDtlRpPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ConsultDtlRpPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ConsultDtlRpPresenter_MembersInjector.injectMGson(instance, mGsonProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; the seven Provider parameters keep the order that provideInstance
   * expects.
   */
  public static ConsultDtlRpPresenter_Factory create(
      Provider<ConsultDtlRpContract.Model> modelProvider,
      Provider<ConsultDtlRpContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider,
      Provider<Gson> mGsonProvider) {
    return new ConsultDtlRpPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mAppManagerProvider,
        mImageLoaderProvider,
        mApplicationProvider,
        mGsonProvider);
  }

  /**
   * Calls only the constructor: none of the five fields is set, so a caller using this must inject
   * them itself, for example with ConsultDtlRpPresenter_MembersInjector.
   */
  public static ConsultDtlRpPresenter newConsultDtlRpPresenter(
      ConsultDtlRpContract.Model model, ConsultDtlRpContract.View rootView) {
    return new ConsultDtlRpPresenter(model, rootView);
  }
}
