/*
 * Creates ProblemFeedbackPresenter in two stages: the model and view go to the constructor, then
 * the RxErrorHandler is written into the presenter's field through
 * ProblemFeedbackPresenter_MembersInjector. get() and provideInstance share this path, and
 * create() wraps the three providers into a factory.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProblemFeedbackPresenter_Factory implements Factory<ProblemFeedbackPresenter> {
  private final Provider<ProblemFeedbackContract.Model> modelProvider;

  private final Provider<ProblemFeedbackContract.View> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public ProblemFeedbackPresenter_Factory(Provider<ProblemFeedbackContract.Model> modelProvider,
      Provider<ProblemFeedbackContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public ProblemFeedbackPresenter get() {
    return provideInstance(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static ProblemFeedbackPresenter provideInstance(
      Provider<ProblemFeedbackContract.Model> modelProvider,
      Provider<ProblemFeedbackContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    // Construction must come first because the handler is a field on the finished instance, so it
    // is not available inside the constructor.
    ProblemFeedbackPresenter instance = new ProblemFeedbackPresenter(modelProvider.get(), viewProvider.get());
    ProblemFeedbackPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }

  public static ProblemFeedbackPresenter_Factory create(
      Provider<ProblemFeedbackContract.Model> modelProvider,
      Provider<ProblemFeedbackContract.View> viewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new ProblemFeedbackPresenter_Factory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  /**
   * Only runs the constructor, so the returned presenter's mErrorHandler stays null until
   * something injects it, for example injectMErrorHandler.
   */
  public static ProblemFeedbackPresenter newProblemFeedbackPresenter(
      ProblemFeedbackContract.Model model, ProblemFeedbackContract.View view) {
    return new ProblemFeedbackPresenter(model, view);
  }
}
