/*
 * Wires the check-state screen with a smaller graph than the other screens: the model needs only
 * the repository manager, and the presenter takes just the module's model and view plus the error
 * handler. A Builder requires a CheckStateModule and an AppComponent, initialize links the
 * providers, and inject sets the screen's presenter. Two adapters read the repository manager and
 * error handler from the AppComponent on each get, rejecting null, and DoubleCheck keeps one
 * model, one view and one presenter per component.
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.di.module.CheckStateModule;
import com.brivarex.doctor.service.di.module.CheckStateModule_ProvideCheckStateModelFactory;
import com.brivarex.doctor.service.di.module.CheckStateModule_ProvideCheckStateViewFactory;
import com.brivarex.doctor.service.mvp.contract.CheckStateContract;
import com.brivarex.doctor.service.mvp.model.CheckStateModel;
import com.brivarex.doctor.service.mvp.model.CheckStateModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.CheckStatePresenter;
import com.brivarex.doctor.service.mvp.presenter.CheckStatePresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCheckStateComponent implements CheckStateComponent {
  /**
   * Adapter, not a cache: each get asks the AppComponent again.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<CheckStateModel> checkStateModelProvider;

  private Provider<CheckStateContract.Model> provideCheckStateModelProvider;

  private Provider<CheckStateContract.View> provideCheckStateViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  /**
   * Memoized presenter shared by every inject call on this component.
   */
  private Provider<CheckStatePresenter> checkStatePresenterProvider;

  private DaggerCheckStateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    // The model's factory receives only the repository manager, so on first get the model is built
    // from that single service.
    this.checkStateModelProvider =
        DoubleCheck.provider(CheckStateModel_Factory.create(repositoryManagerProvider));
    this.provideCheckStateModelProvider =
        DoubleCheck.provider(
            CheckStateModule_ProvideCheckStateModelFactory.create(
                builder.checkStateModule, checkStateModelProvider));
    this.provideCheckStateViewProvider =
        DoubleCheck.provider(
            CheckStateModule_ProvideCheckStateViewFactory.create(builder.checkStateModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // Three inputs: the module's model and view and the AppComponent's error handler.
    this.checkStatePresenterProvider =
        DoubleCheck.provider(
            CheckStatePresenter_Factory.create(
                provideCheckStateModelProvider,
                provideCheckStateViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(CheckStateActivity activity) {
    injectCheckStateActivity(activity);
  }

  /**
   * The first get here builds presenter, model and view in one go; later calls reuse them.
   */
  private CheckStateActivity injectCheckStateActivity(CheckStateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, checkStatePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CheckStateModule checkStateModule;

    private AppComponent appComponent;

    private Builder() {}

    public CheckStateComponent build() {
      // Module is checked before the AppComponent, so with both missing only the module is named.
      if (checkStateModule == null) {
        throw new IllegalStateException(CheckStateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckStateComponent(this);
    }

    public Builder checkStateModule(CheckStateModule checkStateModule) {
      // Null fails here with a NullPointerException; a second call replaces the stored module.
      this.checkStateModule = Preconditions.checkNotNull(checkStateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Throws a NullPointerException with the message below when the AppComponent returns null; the
   * error-handler adapter below behaves the same way.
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
