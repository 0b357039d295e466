/*
 * Connects an in-service fragment to its presenter by building a graph of providers. A Builder
 * collects an InServiceModule and an AppComponent, build() refuses to continue if either is
 * missing, and the private constructor then runs initialize once to create every provider in
 * dependency order. The app-wide objects (repository manager, Gson, application, error handler,
 * image loader, app manager) come through small adapter providers that ask the AppComponent again
 * on every request. The model, the module's model and view bindings and the presenter are wrapped
 * in DoubleCheck, so each is made at most once per component instance. inject hands that cached
 * presenter to the fragment.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.InServiceModule;
import com.brivarex.doctor.service.di.module.InServiceModule_ProvideInServiceModelFactory;
import com.brivarex.doctor.service.di.module.InServiceModule_ProvideInServiceViewFactory;
import com.brivarex.doctor.service.mvp.contract.InServiceContract;
import com.brivarex.doctor.service.mvp.model.InServiceModel;
import com.brivarex.doctor.service.mvp.model.InServiceModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.InServicePresenter;
import com.brivarex.doctor.service.mvp.presenter.InServicePresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.medical.fragment.InServiceFragment;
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

public final class DaggerInServiceComponent implements InServiceComponent {
  /**
   * Adapter providers like this one keep no value of their own; every get() goes back to the
   * AppComponent.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached provider of the concrete model; it feeds the module binding below, not the presenter
   * directly.
   */
  private Provider<InServiceModel> inServiceModelProvider;

  /**
   * The model as the contract interface, produced by the module from the cached concrete model.
   */
  private Provider<InServiceContract.Model> provideInServiceModelProvider;

  private Provider<InServiceContract.View> provideInServiceViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Top of the graph and the only provider that inject reads.
   */
  private Provider<InServicePresenter> inServicePresenterProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked that both inputs
   * are non-null.
   */
  private DaggerInServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is assigned before any factory that takes it is created, because a factory keeps
   * the provider reference it is given at that moment; moving an assignment below its first use
   * would hand null to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the first get() build the model and every later get() return the same
    // object, so the three AppComponent adapters are read only once for it.
    this.inServiceModelProvider =
        DoubleCheck.provider(
            InServiceModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Turns the concrete model into the contract type through the module; inServiceModelProvider
    // must already be set here.
    this.provideInServiceModelProvider =
        DoubleCheck.provider(
            InServiceModule_ProvideInServiceModelFactory.create(
                builder.inServiceModule, inServiceModelProvider));
    // The view binding needs nothing but the module itself.
    this.provideInServiceViewProvider =
        DoubleCheck.provider(
            InServiceModule_ProvideInServiceViewFactory.create(builder.inServiceModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Six inputs in the order the presenter factory takes them; applicationProvider is the same
    // adapter the model factory uses.
    this.inServicePresenterProvider =
        DoubleCheck.provider(
            InServicePresenter_Factory.create(
                provideInServiceModelProvider,
                provideInServiceViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Calling inject twice on one component sets the same presenter both times, because the
   * presenter provider caches its first result.
   */
  @Override
  public void inject(InServiceFragment fragment) {
    injectInServiceFragment(fragment);
  }

  private InServiceFragment injectInServiceFragment(InServiceFragment instance) {
    // The first call builds the presenter, which draws the model and view from their cached
    // providers.
    BaseFragment_MembersInjector.injectMPresenter(instance, inServicePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private InServiceModule inServiceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; for example builder().appComponent(c).build() with no module
     * throws IllegalStateException naming InServiceModule.
     */
    public InServiceComponent build() {
      if (inServiceModule == null) {
        throw new IllegalStateException(InServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInServiceComponent(this);
    }

    public Builder inServiceModule(InServiceModule inServiceModule) {
      // checkNotNull rejects a null module right away, so build() sees null only when this setter
      // was never called.
      this.inServiceModule = Preconditions.checkNotNull(inServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * get() forwards to the AppComponent and throws NullPointerException with the message below if
   * the result is null; the adapters that follow work the same way.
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
