/*
 * Writes an RxErrorHandler into ProblemFeedbackPresenter's package-private mErrorHandler field,
 * either for a whole instance through injectMembers or through the static injectMErrorHandler that
 * the presenter's factory also calls.
 */
package com.brivarex.doctor.service.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProblemFeedbackPresenter_MembersInjector implements MembersInjector<ProblemFeedbackPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ProblemFeedbackPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  public static MembersInjector<ProblemFeedbackPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ProblemFeedbackPresenter_MembersInjector(mErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ProblemFeedbackPresenter instance) {
    // Resolves the provider on every call, so each injected instance gets whatever the provider
    // returns at that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
  }

  public static void injectMErrorHandler(ProblemFeedbackPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
}
