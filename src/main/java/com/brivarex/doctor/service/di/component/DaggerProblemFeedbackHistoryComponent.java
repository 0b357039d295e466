/*
 * Assembles the problem-feedback-history screen: its constructor lays out providers once, and
 * inject later pulls a presenter from them into the activity. Two adapters fetch the repository
 * manager and the error handler from the app component on every request. The repository manager
 * builds the history model, and the history module adapts it to the contract model and supplies
 * the contract view. The presenter combines these with the error handler. The model, contract
 * model, view and presenter are each cached per component instance.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.ProblemFeedbackHistoryModule;
import com.brivarex.doctor.service.di.module.ProblemFeedbackHistoryModule_ProviderModelFactory;
import com.brivarex.doctor.service.di.module.ProblemFeedbackHistoryModule_ProviderViewFactory;
import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackHistoryContract;
import com.brivarex.doctor.service.mvp.model.ProblemFeedbackHistoryModel;
import com.brivarex.doctor.service.mvp.model.ProblemFeedbackHistoryModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.ProblemFeedbackHistoryPresenter;
import com.brivarex.doctor.service.mvp.presenter.ProblemFeedbackHistoryPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.mine.activity.ProblemFeedbackHistoryActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerProblemFeedbackHistoryComponent
    implements ProblemFeedbackHistoryComponent {
  /**
   * Not cached: each get() calls the app component's repositoryManager() anew.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<ProblemFeedbackHistoryModel> problemFeedbackHistoryModelProvider;

  private Provider<ProblemFeedbackHistoryContract.Model> providerModelProvider;

  private Provider<ProblemFeedbackHistoryContract.View> providerViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private Provider<ProblemFeedbackHistoryPresenter> problemFeedbackHistoryPresenterProvider;

  /**
   * Only build calls this, after checking that both the module and the app component are set, so
   * initialize can read them without null checks.
   */
  private DaggerProblemFeedbackHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: every provider passed into a factory must already be assigned above it, or the
   * factory would hold null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    // Wrapped in DoubleCheck so the history model is created on the first request and then reused.
    this.problemFeedbackHistoryModelProvider =
        DoubleCheck.provider(ProblemFeedbackHistoryModel_Factory.create(repositoryManagerProvider));
    this.providerModelProvider =
        DoubleCheck.provider(
            ProblemFeedbackHistoryModule_ProviderModelFactory.create(
                builder.problemFeedbackHistoryModule, problemFeedbackHistoryModelProvider));
    // Uses the same module instance as the model binding above.
    this.providerViewProvider =
        DoubleCheck.provider(
            ProblemFeedbackHistoryModule_ProviderViewFactory.create(
                builder.problemFeedbackHistoryModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // Cached, so the presenter and everything it pulls in are built at most once per component.
    this.problemFeedbackHistoryPresenterProvider =
        DoubleCheck.provider(
            ProblemFeedbackHistoryPresenter_Factory.create(
                providerModelProvider, providerViewProvider, rxErrorHandlerProvider));
  }

  /**
   * Calling inject twice, even for different activities, hands over one shared presenter.
   */
  @Override
  public void inject(ProblemFeedbackHistoryActivity activity) {
    injectProblemFeedbackHistoryActivity(activity);
  }

  /**
   * Sets the activity's presenter through the base-activity injector; the first call here is what
   * triggers construction of the entire chain.
   */
  private ProblemFeedbackHistoryActivity injectProblemFeedbackHistoryActivity(
      ProblemFeedbackHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, problemFeedbackHistoryPresenterProvider.get());
    return instance;
  }

  /**
   * build checks the module first, then the app component, and throws IllegalStateException naming
   * the one that is missing. Both setters throw at once on null.
   */
  public static final class Builder {
    private ProblemFeedbackHistoryModule problemFeedbackHistoryModule;

    private AppComponent appComponent;

    private Builder() {}

    public ProblemFeedbackHistoryComponent build() {
      if (problemFeedbackHistoryModule == null) {
        throw new IllegalStateException(
            ProblemFeedbackHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProblemFeedbackHistoryComponent(this);
    }

    public Builder problemFeedbackHistoryModule(
        ProblemFeedbackHistoryModule problemFeedbackHistoryModule) {
      this.problemFeedbackHistoryModule = Preconditions.checkNotNull(problemFeedbackHistoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Fails with a NullPointerException carrying the shown message if the app component returns
   * null.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same null check for the error handler; a failure shows only when the presenter is first built.
   */
  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler
      implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
