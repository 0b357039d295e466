/*
 * Builds the dependency graph for the completed-list fragment from a CompletedModule and an
 * AppComponent, then injects a presenter into the fragment. The concrete model is created from
 * AppComponent services, and the module then maps it to the contract model. The view comes from
 * the module alone, not from the builder. Every factory- and module-backed provider is wrapped in
 * DoubleCheck, so each object exists at most once per component and repeated injections receive
 * the same presenter.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.CompletedModule;
import com.brivarex.doctor.service.di.module.CompletedModule_ProvideCompletedModelFactory;
import com.brivarex.doctor.service.di.module.CompletedModule_ProvideCompletedViewFactory;
import com.brivarex.doctor.service.mvp.contract.CompletedContract;
import com.brivarex.doctor.service.mvp.model.CompletedModel;
import com.brivarex.doctor.service.mvp.model.CompletedModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.CompletedPresenter;
import com.brivarex.doctor.service.mvp.presenter.CompletedPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.medical.fragment.CompletedFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerCompletedComponent implements CompletedComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Holds the concrete model, built once from the repository manager, Gson and Application
   * adapters. Only the module's model provider consumes it.
   */
  private Provider<CompletedModel> completedModelProvider;

  /**
   * Holds the module's model method applied to the cached concrete model. This contract-typed
   * provider is what the presenter receives, so no cast is needed.
   */
  private Provider<CompletedContract.Model> provideCompletedModelProvider;

  /**
   * Comes from the module with no other inputs, so whatever view the module holds is the view the
   * presenter is given.
   */
  private Provider<CompletedContract.View> provideCompletedViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<CompletedPresenter> completedPresenterProvider;

  private DaggerCompletedComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Builder has a private constructor, so this is the only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignments follow dependency order: adapters first, then the concrete model, then the
    // module providers, then the presenter. Each factory captures the provider fields that are
    // already assigned, so moving a line earlier would hand it null.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.completedModelProvider =
        DoubleCheck.provider(
            CompletedModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // DoubleCheck caches the contract model, so the module's model method runs at most once per
    // component.
    this.provideCompletedModelProvider =
        DoubleCheck.provider(
            CompletedModule_ProvideCompletedModelFactory.create(
                builder.completedModule, completedModelProvider));
    // The module's view method is called once per component, on the first presenter request, and
    // its result is reused afterwards.
    this.provideCompletedViewProvider =
        DoubleCheck.provider(
            CompletedModule_ProvideCompletedViewFactory.create(builder.completedModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Arguments follow the presenter factory's create parameter order. The presenter itself is
    // cached, so one component yields one presenter.
    this.completedPresenterProvider =
        DoubleCheck.provider(
            CompletedPresenter_Factory.create(
                provideCompletedModelProvider,
                provideCompletedViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(CompletedFragment fragment) {
    injectCompletedFragment(fragment);
  }

  /**
   * The first get resolves the module's model (and through it the concrete model and its three
   * AppComponent services), then the module's view and the remaining services. The presenter goes
   * into the fragment's presenter member through the base fragment injector. Later calls reuse the
   * cached presenter.
   */
  private CompletedFragment injectCompletedFragment(CompletedFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, completedPresenterProvider.get());
    return instance;
  }

  /**
   * Both inputs are required. Each setter rejects null immediately with a NullPointerException,
   * and the last value set wins.
   */
  public static final class Builder {
    private CompletedModule completedModule;

    private AppComponent appComponent;

    private Builder() {}

    public CompletedComponent build() {
      // The module is checked first, so a builder missing both inputs reports the module. The
      // AppComponent check follows.
      if (completedModule == null) {
        throw new IllegalStateException(CompletedModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompletedComponent(this);
    }

    public Builder completedModule(CompletedModule completedModule) {
      this.completedModule = Preconditions.checkNotNull(completedModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Queries the AppComponent on every get instead of caching. A null result becomes a
   * NullPointerException with the message below. The other adapters in this file repeat this
   * pattern for their own service.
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
