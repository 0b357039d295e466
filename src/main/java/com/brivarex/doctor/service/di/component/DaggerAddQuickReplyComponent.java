/*
 * Wires AddQuickReplyActivity to its presenter from an AddQuickReplyModule plus the app-wide
 * AppComponent. Both the View and the contract Model come from provide methods on the module. The
 * concrete model is built from AppComponent's repository manager, Gson and Application, then
 * passed through the module's model method. The presenter factory takes those module outputs along
 * with the error handler, image loader and app manager. Every provider except the AppComponent
 * adapters is wrapped in DoubleCheck, so each object is made at most once per component, on first
 * inject. Setup order is builder(), both setters, build(), then inject().
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.AddQuickReplyModule;
import com.brivarex.doctor.service.di.module.AddQuickReplyModule_ProvideAddQuickReplyModelFactory;
import com.brivarex.doctor.service.di.module.AddQuickReplyModule_ProvideAddQuickReplyViewFactory;
import com.brivarex.doctor.service.mvp.contract.AddQuickReplyContract;
import com.brivarex.doctor.service.mvp.model.AddQuickReplyModel;
import com.brivarex.doctor.service.mvp.model.AddQuickReplyModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.AddQuickReplyPresenter;
import com.brivarex.doctor.service.mvp.presenter.AddQuickReplyPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.medical.activity.AddQuickReplyActivity;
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

public final class DaggerAddQuickReplyComponent implements AddQuickReplyComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached concrete model; it is only consumed by the module's model method below, never handed to
   * the presenter directly.
   */
  private Provider<AddQuickReplyModel> addQuickReplyModelProvider;

  /**
   * What the presenter actually receives: the module's Model result, cached so that module method
   * runs at most once per component.
   */
  private Provider<AddQuickReplyContract.Model> provideAddQuickReplyModelProvider;

  /**
   * The View comes from the module, since this Builder has no setter that accepts a View.
   */
  private Provider<AddQuickReplyContract.View> provideAddQuickReplyViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Cached per component, so repeated inject calls on one component share one presenter.
   */
  private Provider<AddQuickReplyPresenter> addQuickReplyPresenterProvider;

  /**
   * Reachable only from Builder.build(), after the module and AppComponent have both been checked.
   */
  private DaggerAddQuickReplyComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to obtain a Builder, because its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order follows dependencies: adapters first, then the model, then the module
    // wrappers, then the presenter. No object is created here, because DoubleCheck defers
    // construction until the first get().
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.addQuickReplyModelProvider =
        DoubleCheck.provider(
            AddQuickReplyModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The factory keeps the builder's module instance, so the same module object later supplies
    // both the Model and the View.
    this.provideAddQuickReplyModelProvider =
        DoubleCheck.provider(
            AddQuickReplyModule_ProvideAddQuickReplyModelFactory.create(
                builder.addQuickReplyModule, addQuickReplyModelProvider));
    // The view provider depends only on the module, not on AppComponent; DoubleCheck caches
    // whatever the module method returns the first time.
    this.provideAddQuickReplyViewProvider =
        DoubleCheck.provider(
            AddQuickReplyModule_ProvideAddQuickReplyViewFactory.create(
                builder.addQuickReplyModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // No raw cast is needed here, because the model provider is already typed as the contract
    // Model.
    this.addQuickReplyPresenterProvider =
        DoubleCheck.provider(
            AddQuickReplyPresenter_Factory.create(
                provideAddQuickReplyModelProvider,
                provideAddQuickReplyViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(AddQuickReplyActivity activity) {
    // The helper's return value is discarded; injection happens through its side effect.
    injectAddQuickReplyActivity(activity);
  }

  private AddQuickReplyActivity injectAddQuickReplyActivity(AddQuickReplyActivity instance) {
    // On the first inject this get() triggers the module's provide methods and the AppComponent
    // lookups, so errors from them appear here rather than in build().
    BaseActivity_MembersInjector.injectMPresenter(instance, addQuickReplyPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Required; build() throws if it was never set.
     */
    private AddQuickReplyModule addQuickReplyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so with both missing the error names
     * AddQuickReplyModule by its canonical class name.
     */
    public AddQuickReplyComponent build() {
      if (addQuickReplyModule == null) {
        throw new IllegalStateException(
            AddQuickReplyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddQuickReplyComponent(this);
    }

    public Builder addQuickReplyModule(AddQuickReplyModule addQuickReplyModule) {
      // Rejects null immediately with NullPointerException; a second call simply replaces the
      // stored module.
      this.addQuickReplyModule = Preconditions.checkNotNull(addQuickReplyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null rejection; the last AppComponent set is the one the component uses.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider, calling through on every get() without
   * caching.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from AppComponent becomes a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies Gson to the model factory; each get() asks AppComponent again.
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
   * Application feeds both the concrete model and the presenter.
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
   * Supplies the error handler to the presenter factory only.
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
   * Supplies the image loader to the presenter factory; null is rejected.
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
   * Supplies the app manager; like every adapter here it holds only the AppComponent reference.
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
