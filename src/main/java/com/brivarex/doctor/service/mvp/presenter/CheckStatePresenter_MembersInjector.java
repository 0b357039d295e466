/*
 * Sets the error handler field of CheckStatePresenter. injectMembers takes the value from a stored
 * provider, while the static injectMErrorHandler takes a supplied value and is also called by the
 * factory.
 */
package com.brivarex.doctor.service.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CheckStatePresenter_MembersInjector implements MembersInjector<CheckStatePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public CheckStatePresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<CheckStatePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new CheckStatePresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(CheckStatePresenter instance) {
    // Resolves the provider on every call, so each instance gets whatever the provider returns at
    // that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(CheckStatePresenter instance,
      RxErrorHandler mErrorHandler) {
    // Writes the package-private field directly, which requires this class to share the
    // presenter's package.
    instance.mErrorHandler = mErrorHandler;
  }
}
