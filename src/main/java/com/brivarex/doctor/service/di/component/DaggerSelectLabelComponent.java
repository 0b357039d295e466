/*
 * Wires up the select-label screen. A builder collects a SelectLabelModule and an AppComponent,
 * initialize turns them into a graph of providers, and inject hands the finished presenter to a
 * SelectLabelActivity. Shared services (repository manager, Gson, Application, error handler,
 * image loader, app manager) are read from the AppComponent through small adapter providers. The
 * model, view and presenter providers are wrapped by DoubleCheck, so each is built once and then
 * reused for the life of this component. Nothing is constructed during initialize; objects are
 * made the first time inject asks the presenter provider for a value.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.SelectLabelModule;
import com.brivarex.doctor.service.di.module.SelectLabelModule_ProvideSelectLabelModelFactory;
import com.brivarex.doctor.service.di.module.SelectLabelModule_ProvideSelectLabelViewFactory;
import com.brivarex.doctor.service.mvp.contract.SelectLabelContract;
import com.brivarex.doctor.service.mvp.model.SelectLabelModel;
import com.brivarex.doctor.service.mvp.model.SelectLabelModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.SelectLabelPresenter;
import com.brivarex.doctor.service.mvp.presenter.SelectLabelPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.label.activity.SelectLabelActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance keeps its own cached model, view and presenter. Two components built from the same
 * AppComponent therefore give two separate presenters.
 */
public final class DaggerSelectLabelComponent implements SelectLabelComponent {
  /**
   * Adapter that reads the repository manager from the AppComponent on every get. The gson,
   * application, rxErrorHandler, imageLoader and appManager fields follow the same pattern.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached provider of the concrete model, built from the repository manager, Gson and Application
   * providers.
   */
  private Provider<SelectLabelModel> selectLabelModelProvider;

  /**
   * Exposes the model under its contract type by passing the concrete model provider through the
   * module's provide method. The result is cached, so that module method runs at most once per
   * component.
   */
  private Provider<SelectLabelContract.Model> provideSelectLabelModelProvider;

  /**
   * The view binding comes from the module alone, with no other dependency, and is cached like the
   * model.
   */
  private Provider<SelectLabelContract.View> provideSelectLabelViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<SelectLabelPresenter> selectLabelPresenterProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that both inputs are
   * set.
   */
  private DaggerSelectLabelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each factory captures the provider objects it
   * is given at this moment. Moving the model assignment above the repositoryManager one, for
   * example, would hand the factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck keeps the first model the factory returns, and every later get returns that same
    // instance.
    this.selectLabelModelProvider =
        DoubleCheck.provider(
            SelectLabelModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Reads selectLabelModelProvider, so it has to stay below that assignment.
    this.provideSelectLabelModelProvider =
        DoubleCheck.provider(
            SelectLabelModule_ProvideSelectLabelModelFactory.create(
                builder.selectLabelModule, selectLabelModelProvider));
    this.provideSelectLabelViewProvider =
        DoubleCheck.provider(
            SelectLabelModule_ProvideSelectLabelViewFactory.create(builder.selectLabelModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter receives the model and view through their contract-typed providers, plus four
    // AppComponent services. applicationProvider is the same adapter the model factory uses.
    this.selectLabelPresenterProvider =
        DoubleCheck.provider(
            SelectLabelPresenter_Factory.create(
                provideSelectLabelModelProvider,
                provideSelectLabelViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SelectLabelActivity activity) {
    injectSelectLabelActivity(activity);
  }

  /**
   * inject ignores the returned instance. The real work is the injectMPresenter call, whose get
   * triggers the first build of the presenter chain.
   */
  private SelectLabelActivity injectSelectLabelActivity(SelectLabelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, selectLabelPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Setters may be called in any order and repeated, with the
   * last value winning.
   */
  public static final class Builder {
    private SelectLabelModule selectLabelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither input was given the message names
     * SelectLabelModule. Setters already reject null, so these exceptions only mean a setter was
     * never called.
     */
    public SelectLabelComponent build() {
      if (selectLabelModule == null) {
        throw new IllegalStateException(
            SelectLabelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectLabelComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, at the call site, rather than later in
     * build.
     */
    public Builder selectLabelModule(SelectLabelModule selectLabelModule) {
      this.selectLabelModule = Preconditions.checkNotNull(selectLabelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.repositoryManager() on each get without caching. A null result throws
   * NullPointerException with the message below instead of reaching the model.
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
   * Gson adapter with the same shape: looked up on every get, null rejected.
   */
  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Application adapter; the one instance serves both the model and the presenter factories.
   */
  private static class com_jess_arms_di_component_AppComponent_application
      implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Error-handler adapter, read only by the presenter factory.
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

  /**
   * Image-loader adapter, read only by the presenter factory.
   */
  private static class com_jess_arms_di_component_AppComponent_imageLoader
      implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * App-manager adapter, read only by the presenter factory; it holds the AppComponent but caches
   * nothing.
   */
  private static class com_jess_arms_di_component_AppComponent_appManager
      implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
