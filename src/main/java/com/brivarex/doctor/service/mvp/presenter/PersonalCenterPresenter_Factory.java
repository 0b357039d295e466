/*
 * Builds PersonalCenterPresenter instances by calling each of six providers once and passing every
 * value to the presenter's constructor. No field-injection step follows, because the presenter
 * receives everything as constructor arguments. get creates a new presenter on each call, while
 * create only stores the providers.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.brivarex.doctor.service.mvp.contract.PersonalCenterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PersonalCenterPresenter_Factory implements Factory<PersonalCenterPresenter> {
  private final Provider<PersonalCenterContract.Model> modelProvider;

  private final Provider<PersonalCenterContract.View> rootViewProvider;

  /**
   * Named after the constructor parameters rather than the presenter fields, so handlerProvider
   * feeds the parameter handler, which becomes mErrorHandler.
   */
  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them.
   */
  public PersonalCenterPresenter_Factory(
      Provider<PersonalCenterContract.Model> modelProvider,
      Provider<PersonalCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public PersonalCenterPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  public static PersonalCenterPresenter provideInstance(
      Provider<PersonalCenterContract.Model> modelProvider,
      Provider<PersonalCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // All six values are resolved before the constructor runs, so a provider that throws partway
    // through leaves no partially built presenter.
    return new PersonalCenterPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static PersonalCenterPresenter_Factory create(
      Provider<PersonalCenterContract.Model> modelProvider,
      Provider<PersonalCenterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PersonalCenterPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds a presenter from ready values with no providers involved, for callers that already hold
   * the dependencies.
   */
  public static PersonalCenterPresenter newPersonalCenterPresenter(
      PersonalCenterContract.Model model,
      PersonalCenterContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new PersonalCenterPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }
}
