/*
 * Builds the provider graph for the label-detail screen and injects its presenter into a
 * SelectLabelDetailActivity. The builder must receive both a SelectLabelDetailModule and an
 * AppComponent. initialize then links adapter providers for the AppComponent services to
 * DoubleCheck-cached providers for the model, the contract-typed model, the view and the
 * presenter. The first inject call builds everything downstream of the presenter; later calls on
 * the same component reuse those cached objects. The module supplies the view and the contract
 * form of the model, while the concrete model is made from the repository manager, Gson and
 * Application.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.SelectLabelDetailModule;
import com.brivarex.doctor.service.di.module.SelectLabelDetailModule_ProvideSelectLabelDetailModelFactory;
import com.brivarex.doctor.service.di.module.SelectLabelDetailModule_ProvideSelectLabelDetailViewFactory;
import com.brivarex.doctor.service.mvp.contract.SelectLabelDetailContract;
import com.brivarex.doctor.service.mvp.model.SelectLabelDetailModel;
import com.brivarex.doctor.service.mvp.model.SelectLabelDetailModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.SelectLabelDetailPresenter;
import com.brivarex.doctor.service.mvp.presenter.SelectLabelDetailPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.label.activity.SelectLabelDetailActivity;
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
 * The layout matches the other label component, but every cache here belongs to this instance
 * alone, so presenters are never shared across components.
 */
public final class DaggerSelectLabelDetailComponent implements SelectLabelDetailComponent {
  /**
   * Adapter fields: each one forwards get to one AppComponent accessor and stores nothing but the
   * AppComponent reference.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Concrete detail model, created at most once per component.
   */
  private Provider<SelectLabelDetailModel> selectLabelDetailModelProvider;

  /**
   * Contract-typed model handed to the presenter; it is derived from the concrete provider above
   * via the module.
   */
  private Provider<SelectLabelDetailContract.Model> provideSelectLabelDetailModelProvider;

  /**
   * View taken from the detail module, cached so the module method is called at most once.
   */
  private Provider<SelectLabelDetailContract.View> provideSelectLabelDetailViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * The only provider that injectSelectLabelDetailActivity reads directly.
   */
  private Provider<SelectLabelDetailPresenter> selectLabelDetailPresenterProvider;

  /**
   * Reachable only from Builder.build, after both inputs are checked.
   */
  private DaggerSelectLabelDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies, since each factory captures the provider references
   * held at this point. A provider used before it is assigned would be captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Cached; the first get builds the model and every later get returns the same object.
    this.selectLabelDetailModelProvider =
        DoubleCheck.provider(
            SelectLabelDetailModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Depends on both the builder's module and selectLabelDetailModelProvider, which must already
    // be set.
    this.provideSelectLabelDetailModelProvider =
        DoubleCheck.provider(
            SelectLabelDetailModule_ProvideSelectLabelDetailModelFactory.create(
                builder.selectLabelDetailModule, selectLabelDetailModelProvider));
    // Needs only the module, but is still wrapped so repeated gets return one view.
    this.provideSelectLabelDetailViewProvider =
        DoubleCheck.provider(
            SelectLabelDetailModule_ProvideSelectLabelDetailViewFactory.create(
                builder.selectLabelDetailModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Six providers feed the presenter. The Application adapter is shared with the model factory,
    // and the other three services come only from their own adapters.
    this.selectLabelDetailPresenterProvider =
        DoubleCheck.provider(
            SelectLabelDetailPresenter_Factory.create(
                provideSelectLabelDetailModelProvider,
                provideSelectLabelDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(SelectLabelDetailActivity activity) {
    injectSelectLabelDetailActivity(activity);
  }

  /**
   * injectMPresenter receives the cached presenter, so injecting a second activity through this
   * component gives it the same presenter instance.
   */
  private SelectLabelDetailActivity injectSelectLabelDetailActivity(
      SelectLabelDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, selectLabelDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the module and AppComponent until build; setters return this so calls can be chained in
   * any order.
   */
  public static final class Builder {
    private SelectLabelDetailModule selectLabelDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with both missing the exception names
     * SelectLabelDetailModule.
     */
    public SelectLabelDetailComponent build() {
      if (selectLabelDetailModule == null) {
        throw new IllegalStateException(
            SelectLabelDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectLabelDetailComponent(this);
    }

    /**
     * A null module throws NullPointerException immediately; a later call replaces the earlier
     * value.
     */
    public Builder selectLabelDetailModule(SelectLabelDetailModule selectLabelDetailModule) {
      this.selectLabelDetailModule = Preconditions.checkNotNull(selectLabelDetailModule);
      return this;
    }

    /**
     * Same null rule as the module setter.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Fetches the repository manager on every get; a null from the AppComponent throws
   * NullPointerException carrying the message below.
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
   * Gson is fetched fresh from the AppComponent each time and never stored here.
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
   * Application adapter shared by the model and presenter factories.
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
   * Error-handler adapter; only the presenter factory reads it.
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
   * Image-loader adapter; only the presenter factory reads it.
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
   * App-manager adapter; like the other five, a null result fails at get rather than inside the
   * presenter.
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
