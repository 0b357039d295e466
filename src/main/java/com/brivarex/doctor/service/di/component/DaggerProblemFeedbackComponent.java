/*
 * Wires the problem-feedback screen by building a chain of providers once, in the constructor, and
 * handing a presenter to the activity on inject. The app component supplies the repository manager
 * and the error handler through two adapters that do not cache. The repository manager feeds the
 * model, and the module wraps that model and supplies the view. The presenter takes the model, the
 * view and the error handler. Every other provider is cached, so one component instance yields one
 * presenter, one model and one view.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.ProblemFeedbackModule;
import com.brivarex.doctor.service.di.module.ProblemFeedbackModule_ProviderModelFactory;
import com.brivarex.doctor.service.di.module.ProblemFeedbackModule_ProviderViewFactory;
import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackContract;
import com.brivarex.doctor.service.mvp.model.ProblemFeedbackModel;
import com.brivarex.doctor.service.mvp.model.ProblemFeedbackModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.ProblemFeedbackPresenter;
import com.brivarex.doctor.service.mvp.presenter.ProblemFeedbackPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.mine.activity.ProblemFeedbackActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerProblemFeedbackComponent implements ProblemFeedbackComponent {
  /**
   * This adapter does not cache: each get() asks the app component again.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<ProblemFeedbackModel> problemFeedbackModelProvider;

  private Provider<ProblemFeedbackContract.Model> providerModelProvider;

  private Provider<ProblemFeedbackContract.View> providerViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private Provider<ProblemFeedbackPresenter> problemFeedbackPresenterProvider;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or app
   * component.
   */
  private DaggerProblemFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order, because each factory receives providers assigned
   * above it; moving a line up would pass a field that is still null. Nothing is constructed here,
   * only on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    // DoubleCheck keeps the first result, so this model is built once per component and then
    // shared.
    this.problemFeedbackModelProvider =
        DoubleCheck.provider(ProblemFeedbackModel_Factory.create(repositoryManagerProvider));
    this.providerModelProvider =
        DoubleCheck.provider(
            ProblemFeedbackModule_ProviderModelFactory.create(
                builder.problemFeedbackModule, problemFeedbackModelProvider));
    this.providerViewProvider =
        DoubleCheck.provider(
            ProblemFeedbackModule_ProviderViewFactory.create(builder.problemFeedbackModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.problemFeedbackPresenterProvider =
        DoubleCheck.provider(
            ProblemFeedbackPresenter_Factory.create(
                providerModelProvider, providerViewProvider, rxErrorHandlerProvider));
  }

  /**
   * A second activity injected through the same component receives the same cached presenter.
   */
  @Override
  public void inject(ProblemFeedbackActivity activity) {
    injectProblemFeedbackActivity(activity);
  }

  /**
   * The first call builds the presenter and, through it, the model chain, the view and an error
   * handler lookup.
   */
  private ProblemFeedbackActivity injectProblemFeedbackActivity(ProblemFeedbackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, problemFeedbackPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must run before build. Each setter rejects null at once, and build throws
   * IllegalStateException for whichever value is unset, checking the module first.
   */
  public static final class Builder {
    private ProblemFeedbackModule problemFeedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    public ProblemFeedbackComponent build() {
      if (problemFeedbackModule == null) {
        throw new IllegalStateException(
            ProblemFeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProblemFeedbackComponent(this);
    }

    public Builder problemFeedbackModule(ProblemFeedbackModule problemFeedbackModule) {
      this.problemFeedbackModule = Preconditions.checkNotNull(problemFeedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * A null answer from the app component fails here with the shown message, at first use rather
   * than at build time.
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
