/*
 * Puts an error handler into the field of a SpecialtyPresenter that already exists. create wraps a
 * provider in an injector. injectMembers takes one handler from that provider and passes it to the
 * static setter, which callers can also use directly with a handler they already hold.
 */
package com.brivarex.doctor.service.mvp.presenter;

import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpecialtyPresenter_MembersInjector
    implements MembersInjector<SpecialtyPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public SpecialtyPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<SpecialtyPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new SpecialtyPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(SpecialtyPresenter instance) {
    // The provider is asked on every injection, not once when the injector is built.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(SpecialtyPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
