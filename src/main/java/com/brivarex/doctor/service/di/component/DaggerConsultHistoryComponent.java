/*
 * Builds the dependency graph for the consultation history activity from a ConsultHistoryModule
 * and an AppComponent. The concrete model is built from the repository manager, Gson and
 * Application, and the module then exposes it as the contract model. The module also supplies the
 * view. AppComponent services arrive through adapter providers that query it on each get. All
 * factory- and module-backed providers are wrapped in DoubleCheck, so each component creates one
 * model, one view and one presenter, and every injected activity gets that presenter.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.ConsultHistoryModule;
import com.brivarex.doctor.service.di.module.ConsultHistoryModule_ProvideConsultHistoryModelFactory;
import com.brivarex.doctor.service.di.module.ConsultHistoryModule_ProvideConsultHistoryViewFactory;
import com.brivarex.doctor.service.mvp.contract.ConsultHistoryContract;
import com.brivarex.doctor.service.mvp.model.ConsultHistoryModel;
import com.brivarex.doctor.service.mvp.model.ConsultHistoryModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.ConsultHistoryPresenter;
import com.brivarex.doctor.service.mvp.presenter.ConsultHistoryPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultHistoryActivity;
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

public final class DaggerConsultHistoryComponent implements ConsultHistoryComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Caches the concrete model. Its only consumer is the module's model provider.
   */
  private Provider<ConsultHistoryModel> consultHistoryModelProvider;

  /**
   * Holds what the module's model method returns for the cached concrete model. The presenter
   * takes this contract type directly.
   */
  private Provider<ConsultHistoryContract.Model> provideConsultHistoryModelProvider;

  /**
   * Depends only on the module, so the view the presenter gets is whatever the module was built
   * with.
   */
  private Provider<ConsultHistoryContract.View> provideConsultHistoryViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Caches the presenter; the first get resolves the module's model and view plus four
   * AppComponent services.
   */
  private Provider<ConsultHistoryPresenter> consultHistoryPresenterProvider;

  /**
   * Reached only through Builder.build, which has confirmed both the module and the AppComponent
   * are set.
   */
  private DaggerConsultHistoryComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Builder's constructor is private, so this is the only entry point for creating a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapters are assigned first because the model factory captures them. The model provider must
    // exist before the module's model factory, and every provider must exist before the presenter
    // factory; otherwise a factory would keep null.
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.consultHistoryModelProvider =
        DoubleCheck.provider(
            ConsultHistoryModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model method runs once per component; DoubleCheck returns its first result on
    // every later get.
    this.provideConsultHistoryModelProvider =
        DoubleCheck.provider(
            ConsultHistoryModule_ProvideConsultHistoryModelFactory.create(
                builder.consultHistoryModule, consultHistoryModelProvider));
    // Likewise, the module's view method is called once, on first demand, and its result is
    // reused.
    this.provideConsultHistoryViewProvider =
        DoubleCheck.provider(
            ConsultHistoryModule_ProvideConsultHistoryViewFactory.create(
                builder.consultHistoryModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Arguments follow the presenter factory's create parameter order. DoubleCheck makes the
    // presenter a single instance for this component.
    this.consultHistoryPresenterProvider =
        DoubleCheck.provider(
            ConsultHistoryPresenter_Factory.create(
                provideConsultHistoryModelProvider,
                provideConsultHistoryViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(ConsultHistoryActivity activity) {
    injectConsultHistoryActivity(activity);
  }

  /**
   * The first get builds the whole chain: the concrete model from its three services, the contract
   * model and the view from the module, then the presenter. The presenter is placed in the
   * activity's presenter member by the base activity injector, and repeat calls reuse it.
   */
  private ConsultHistoryActivity injectConsultHistoryActivity(ConsultHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, consultHistoryPresenterProvider.get());
    return instance;
  }

  /**
   * Both inputs are required. Setters throw NullPointerException on null, and a repeated call
   * replaces the earlier value.
   */
  public static final class Builder {
    private ConsultHistoryModule consultHistoryModule;

    private AppComponent appComponent;

    private Builder() {}

    public ConsultHistoryComponent build() {
      // The module is checked before the AppComponent; each missing input raises an
      // IllegalStateException naming its type.
      if (consultHistoryModule == null) {
        throw new IllegalStateException(
            ConsultHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConsultHistoryComponent(this);
    }

    public Builder consultHistoryModule(ConsultHistoryModule consultHistoryModule) {
      this.consultHistoryModule = Preconditions.checkNotNull(consultHistoryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads the repository manager from the AppComponent on each get without caching. A null result
   * becomes a NullPointerException with the message below. The remaining adapter classes follow
   * this same pattern for Gson, Application, the error handler, the image loader and the app
   * manager.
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
