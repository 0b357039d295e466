/*
 * Builds CheckStatePresenter in two steps. It first constructs the presenter with the model and
 * the view, then sets its error handler field through CheckStatePresenter_MembersInjector. Because
 * the handler arrives only after the constructor returns, the presenter cannot use it during
 * construction.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.CheckStateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckStatePresenter_Factory implements Factory<CheckStatePresenter> {
  private final Provider<CheckStateContract.Model> modelProvider;

  private final Provider<CheckStateContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CheckStatePresenter_Factory(Provider<CheckStateContract.Model> modelProvider,
      Provider<CheckStateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public CheckStatePresenter get() {
    // Each get runs the full construction and injection, with no caching.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static CheckStatePresenter provideInstance(
      Provider<CheckStateContract.Model> modelProvider,
      Provider<CheckStateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    CheckStatePresenter instance = new CheckStatePresenter(modelProvider.get(), rootViewProvider.get());
    // Must follow construction because it writes a field of the new instance. Without it,
    // mErrorHandler stays null when getCurrentDoctor or lastAudit subscribes.
    CheckStatePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static CheckStatePresenter_Factory create(Provider<CheckStateContract.Model> modelProvider,
      Provider<CheckStateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Stores the providers without resolving any of them.
    return new CheckStatePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider);
  }

  public static CheckStatePresenter newCheckStatePresenter(CheckStateContract.Model model,
      CheckStateContract.View rootView) {
    // The result has no error handler. The caller must set mErrorHandler before requesting data.
    return new CheckStatePresenter(model, rootView);
  }
}
