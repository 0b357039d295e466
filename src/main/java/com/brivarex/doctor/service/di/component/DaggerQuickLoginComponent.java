/*
 * Builds the object graph for the quick-login screen and hands its presenter to the activity. The
 * builder collects the screen's module and the application-wide AppComponent. initialize then
 * wires two kinds of providers: small adapters that read shared services from AppComponent, and
 * cached providers that build the model, the view and the presenter on first request. Wiring
 * constructs none of these objects; the first inject call pulls the presenter, and that pulls the
 * model and view behind it. The caches belong to this instance, so one component yields one
 * presenter however often inject runs.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.QuickLoginModule;
import com.brivarex.doctor.service.di.module.QuickLoginModule_ProvideQuickLoginModelFactory;
import com.brivarex.doctor.service.di.module.QuickLoginModule_ProvideQuickLoginViewFactory;
import com.brivarex.doctor.service.mvp.contract.QuickLoginContract;
import com.brivarex.doctor.service.mvp.model.QuickLoginModel;
import com.brivarex.doctor.service.mvp.model.QuickLoginModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.QuickLoginPresenter;
import com.brivarex.doctor.service.mvp.presenter.QuickLoginPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.login.activity.QuickLoginActivity;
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

public final class DaggerQuickLoginComponent implements QuickLoginComponent {
  /**
   * The AppComponent adapters held in this field and in the fields for Gson, Application, error
   * handler, image loader and app manager are not cached. Each get() asks AppComponent again, so
   * any reuse of those services is up to AppComponent.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Caches the concrete model, which the module-backed, contract-typed provider below draws from.
   */
  private Provider<QuickLoginModel> quickLoginModelProvider;

  private Provider<QuickLoginContract.Model> provideQuickLoginModelProvider;

  /**
   * The view is supplied by the module, not by the builder, and is cached so the module is asked
   * for it once per component.
   */
  private Provider<QuickLoginContract.View> provideQuickLoginViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached: the first get() builds the presenter, and every later get() on this component returns
   * that same instance.
   */
  private Provider<QuickLoginPresenter> quickLoginPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerQuickLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory receives the provider objects held in the
   * fields when it is created, so a provider must be assigned before any factory that uses it.
   * Reordering would hand a factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the model get created on first demand and reused afterwards, even under
    // concurrent calls.
    this.quickLoginModelProvider =
        DoubleCheck.provider(
            QuickLoginModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model method runs at most once and receives the cached model from the line
    // above.
    this.provideQuickLoginModelProvider =
        DoubleCheck.provider(
            QuickLoginModule_ProvideQuickLoginModelFactory.create(
                builder.quickLoginModule, quickLoginModelProvider));
    this.provideQuickLoginViewProvider =
        DoubleCheck.provider(
            QuickLoginModule_ProvideQuickLoginViewFactory.create(builder.quickLoginModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Of the six providers, only the model and the view are cached here. The four AppComponent
    // services are read when the presenter factory runs, and under DoubleCheck that happens once.
    this.quickLoginPresenterProvider =
        DoubleCheck.provider(
            QuickLoginPresenter_Factory.create(
                provideQuickLoginModelProvider,
                provideQuickLoginViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Example: two activities injected by one component share one presenter; a fresh component per
   * activity gives each its own.
   */
  @Override
  public void inject(QuickLoginActivity activity) {
    injectQuickLoginActivity(activity);
  }

  private QuickLoginActivity injectQuickLoginActivity(QuickLoginActivity instance) {
    // The first call here sets off the whole chain: presenter factory, then module model, then
    // model factory, then repository manager, Gson and Application from AppComponent. Later calls
    // only read the cache.
    BaseActivity_MembersInjector.injectMPresenter(instance, quickLoginPresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once, and build rejects an unset input, so a component never
   * starts with a null dependency. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private QuickLoginModule quickLoginModule;

    private AppComponent appComponent;

    private Builder() {}

    public QuickLoginComponent build() {
      // The message is the module's canonical class name followed by " must be set", which tells
      // the caller which input was skipped.
      if (quickLoginModule == null) {
        throw new IllegalStateException(QuickLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // initialize copies the builder's values into providers straight away, so changing the
      // builder later does not affect this component.
      return new DaggerQuickLoginComponent(this);
    }

    public Builder quickLoginModule(QuickLoginModule quickLoginModule) {
      // checkNotNull throws NullPointerException here, at the call site, rather than later in
      // build.
      this.quickLoginModule = Preconditions.checkNotNull(quickLoginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes AppComponent's repository manager as a Provider by holding only the component
   * reference and calling through on each get().
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException with this message, rather than a
      // null reaching the model factory.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pass-through for Gson, which only the model factory consumes.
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
   * Both the model factory and the presenter factory receive this one adapter.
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
   * The error handler goes only to the presenter factory.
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
   * The image loader is read only by the presenter factory.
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
   * The app manager is the last presenter dependency, passed through unchanged and checked for
   * null on each read.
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
