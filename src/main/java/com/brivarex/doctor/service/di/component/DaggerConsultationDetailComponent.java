/*
 * Injects a ConsultationDetailPresenter into a ConsultationDetailActivity. The presenter is built
 * from two sources: a ConsultationDetailModule, which supplies the view and the contract-typed
 * model, and an AppComponent, which supplies shared services. Builder collects both inputs,
 * build() checks that each was set, and the constructor passes the builder to initialize().
 * initialize() links providers from the app-level adapters through the model up to the presenter,
 * but it creates no model, view or presenter. The first inject() call pulls the presenter, and
 * that pulls everything below it. The model, contract model, view and presenter are each wrapped
 * in DoubleCheck, so one component instance reuses each of them.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.ConsultationDetailModule;
import com.brivarex.doctor.service.di.module.ConsultationDetailModule_ProvideConsultationDetailModelFactory;
import com.brivarex.doctor.service.di.module.ConsultationDetailModule_ProvideConsultationDetailViewFactory;
import com.brivarex.doctor.service.mvp.contract.ConsultationDetailContract;
import com.brivarex.doctor.service.mvp.model.ConsultationDetailModel;
import com.brivarex.doctor.service.mvp.model.ConsultationDetailModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.ConsultationDetailPresenter;
import com.brivarex.doctor.service.mvp.presenter.ConsultationDetailPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultationDetailActivity;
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

public final class DaggerConsultationDetailComponent implements ConsultationDetailComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Concrete-model provider; it feeds only the module's contract-model factory and is never given
   * to the presenter directly.
   */
  private Provider<ConsultationDetailModel> consultationDetailModelProvider;

  private Provider<ConsultationDetailContract.Model> provideConsultationDetailModelProvider;

  private Provider<ConsultationDetailContract.View> provideConsultationDetailViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<ConsultationDetailPresenter> consultationDetailPresenterProvider;

  /**
   * Private, so the only way to get an instance is builder().build(), which has already rejected a
   * missing module or AppComponent.
   */
  private DaggerConsultationDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider objects passed to it at this moment, so a provider must be
   * assigned above any line that passes it on. Moving the presenter line above the adapter lines,
   * for example, would pass null fields in their place.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // With DoubleCheck, the first get() constructs the model from the three app services, and
    // later calls return that same instance for this component.
    this.consultationDetailModelProvider =
        DoubleCheck.provider(
            ConsultationDetailModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module converts the concrete model to the contract type the presenter asks for. It reads
    // the same builder.consultationDetailModule instance as the view factory below.
    this.provideConsultationDetailModelProvider =
        DoubleCheck.provider(
            ConsultationDetailModule_ProvideConsultationDetailModelFactory.create(
                builder.consultationDetailModule, consultationDetailModelProvider));
    // The view is taken from the module, not from the builder, and DoubleCheck keeps the first
    // result for reuse.
    this.provideConsultationDetailViewProvider =
        DoubleCheck.provider(
            ConsultationDetailModule_ProvideConsultationDetailViewFactory.create(
                builder.consultationDetailModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Assigned last because it depends on providers from every earlier line. applicationProvider
    // is shared with the model factory, so both read through one adapter.
    this.consultationDetailPresenterProvider =
        DoubleCheck.provider(
            ConsultationDetailPresenter_Factory.create(
                provideConsultationDetailModelProvider,
                provideConsultationDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Sets the activity's presenter field. Two activities injected through one component receive the
   * same cached presenter.
   */
  @Override
  public void inject(ConsultationDetailActivity activity) {
    injectConsultationDetailActivity(activity);
  }

  /**
   * The instance is returned only for chaining; inject() ignores the value.
   */
  private ConsultationDetailActivity injectConsultationDetailActivity(
      ConsultationDetailActivity instance) {
    // This get() is where the model, view and presenter are first created, on the first injection
    // through this component.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, consultationDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs. The setters may be called in any order and more than once; the
   * last value is kept.
   */
  public static final class Builder {
    private ConsultationDetailModule consultationDetailModule;

    private AppComponent appComponent;

    /**
     * Private, so builders come only from the static builder() method.
     */
    private Builder() {}

    /**
     * The module is checked before AppComponent, so when both are missing the exception names the
     * module.
     */
    public ConsultationDetailComponent build() {
      if (consultationDetailModule == null) {
        throw new IllegalStateException(
            ConsultationDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConsultationDetailComponent(this);
    }

    public Builder consultationDetailModule(ConsultationDetailModule consultationDetailModule) {
      // A null argument fails here with a NullPointerException from checkNotNull, before build()
      // is reached.
      this.consultationDetailModule = Preconditions.checkNotNull(consultationDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider. It stores no result, so each get() asks
   * AppComponent again, and a null answer becomes a NullPointerException carrying the message
   * below.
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
   * Same adapter pattern, for the Gson passed to the model factory.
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
   * Application adapter; its single instance is shared by the model factory and the presenter
   * factory.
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
   * Error-handler adapter, used only by the presenter factory.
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
   * Image-loader adapter, used only by the presenter factory.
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
   * App-manager adapter, the last app-level input the presenter needs.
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
