/*
 * Builds ProblemFeedbackHistoryPresenter objects for Dagger from three providers. get() calls the
 * static provideInstance, which passes the model and view to the constructor and then sets the
 * single injected field, the RxErrorHandler, on the new object. Every get() makes a new presenter
 * and asks each provider again. newProblemFeedbackHistoryPresenter runs only the constructor, so
 * the presenter it returns has a null error handler until that field is set separately.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackHistoryContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProblemFeedbackHistoryPresenter_Factory
    implements Factory<ProblemFeedbackHistoryPresenter> {
  private final Provider<ProblemFeedbackHistoryContract.Model> modelProvider;

  private final Provider<ProblemFeedbackHistoryContract.View> rootViewProvider;

  /**
   * The only field-injected dependency of this presenter.
   */
  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public ProblemFeedbackHistoryPresenter_Factory(
      Provider<ProblemFeedbackHistoryContract.Model> modelProvider,
      Provider<ProblemFeedbackHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  @Override
  public ProblemFeedbackHistoryPresenter get() {
    // Delegates so the same steps can run without a factory instance.
    return provideInstance(modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  public static ProblemFeedbackHistoryPresenter provideInstance(
      Provider<ProblemFeedbackHistoryContract.Model> modelProvider,
      Provider<ProblemFeedbackHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    ProblemFeedbackHistoryPresenter instance =
        new ProblemFeedbackHistoryPresenter(modelProvider.get(), rootViewProvider.get());
    // Runs after construction, since the field can only be written on an existing object.
    ProblemFeedbackHistoryPresenter_MembersInjector.injectMRxErrorHandler(
        instance, mRxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Just stores the providers; nothing is built until get().
   */
  public static ProblemFeedbackHistoryPresenter_Factory create(
      Provider<ProblemFeedbackHistoryContract.Model> modelProvider,
      Provider<ProblemFeedbackHistoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new ProblemFeedbackHistoryPresenter_Factory(
        modelProvider, rootViewProvider, mRxErrorHandlerProvider);
  }

  public static ProblemFeedbackHistoryPresenter newProblemFeedbackHistoryPresenter(
      ProblemFeedbackHistoryContract.Model model, ProblemFeedbackHistoryContract.View rootView) {
    return new ProblemFeedbackHistoryPresenter(model, rootView);
  }
}
