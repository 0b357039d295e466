/*
 * Builds SpecialtyPresenter instances from three providers. get() resolves the model and view for
 * the constructor, then sets the one injected field, the error handler, through
 * SpecialtyPresenter_MembersInjector. create wraps the providers, and newSpecialtyPresenter
 * returns a presenter whose error handler is still null.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.SpecialtyContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecialtyPresenter_Factory implements Factory<SpecialtyPresenter> {
  private final Provider<SpecialtyContract.Model> modelProvider;

  private final Provider<SpecialtyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SpecialtyPresenter_Factory(
      Provider<SpecialtyContract.Model> modelProvider,
      Provider<SpecialtyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public SpecialtyPresenter get() {
    // Each call builds a new presenter; nothing is cached.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static SpecialtyPresenter provideInstance(
      Provider<SpecialtyContract.Model> modelProvider,
      Provider<SpecialtyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    SpecialtyPresenter instance = new SpecialtyPresenter(modelProvider.get(), rootViewProvider.get());
    // Set after construction because the setter needs the instance; the presenter is returned with
    // its handler in place.
    SpecialtyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static SpecialtyPresenter_Factory create(
      Provider<SpecialtyContract.Model> modelProvider,
      Provider<SpecialtyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SpecialtyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  /**
   * Leaves mErrorHandler null, so it must be set before getDiseases runs.
   */
  public static SpecialtyPresenter newSpecialtyPresenter(
      SpecialtyContract.Model model, SpecialtyContract.View rootView) {
    return new SpecialtyPresenter(model, rootView);
  }
}
