/*
 * Fills the one injected field of a ProblemFeedbackHistoryPresenter: injectMembers takes an
 * RxErrorHandler from the stored Provider and hands it to the static injectMRxErrorHandler, which
 * assigns it straight to the presenter's mRxErrorHandler field.
 */
package com.brivarex.doctor.service.mvp.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProblemFeedbackHistoryPresenter_MembersInjector
    implements MembersInjector<ProblemFeedbackHistoryPresenter> {
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public ProblemFeedbackHistoryPresenter_MembersInjector(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<ProblemFeedbackHistoryPresenter> create(
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new ProblemFeedbackHistoryPresenter_MembersInjector(mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(ProblemFeedbackHistoryPresenter instance) {
    // The provider is read again on every call, so injecting the same presenter twice replaces the
    // handler with whatever the provider returns at that moment.
    injectMRxErrorHandler(instance, mRxErrorHandlerProvider.get());
  }

  public static void injectMRxErrorHandler(
      ProblemFeedbackHistoryPresenter instance, RxErrorHandler mRxErrorHandler) {
    // The setter writes the field directly, so mRxErrorHandler must stay visible to this package.
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
