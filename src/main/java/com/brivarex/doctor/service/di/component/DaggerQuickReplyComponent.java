/*
 * Assembles the quick-reply screen's dependencies and injects its presenter into the activity. A
 * builder takes the screen's module and the shared AppComponent. initialize links adapters over
 * AppComponent to cached providers for model, view and presenter, without constructing any of
 * them. The first inject resolves the presenter, which resolves everything beneath it; later
 * injects through the same component reuse that presenter.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.QuickReplyModule;
import com.brivarex.doctor.service.di.module.QuickReplyModule_ProvideQuickReplayModelFactory;
import com.brivarex.doctor.service.di.module.QuickReplyModule_ProvideQuickReplayViewFactory;
import com.brivarex.doctor.service.mvp.contract.QuickReplyContract;
import com.brivarex.doctor.service.mvp.model.QuickReplyModel;
import com.brivarex.doctor.service.mvp.model.QuickReplyModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.QuickReplyPresenter;
import com.brivarex.doctor.service.mvp.presenter.QuickReplyPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;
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

public final class DaggerQuickReplyComponent implements QuickReplyComponent {
  /**
   * Uncached adapter: like the other AppComponent-backed fields, it calls AppComponent on every
   * get().
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached concrete model; the module's contract-typed provider below is built on it.
   */
  private Provider<QuickReplyModel> quickReplyModelProvider;

  private Provider<QuickReplyContract.Model> provideQuickReplayModelProvider;

  /**
   * The view comes from the module's provide method and is cached after the first request.
   */
  private Provider<QuickReplyContract.View> provideQuickReplayViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Holds the single presenter this component hands out; it is built when first requested.
   */
  private Provider<QuickReplyPresenter> quickReplyPresenterProvider;

  /**
   * Reachable only through Builder.build, after both required inputs have been checked.
   */
  private DaggerQuickReplyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is a dependency order. A factory captures the provider objects present when
   * it is created, so moving a line above the providers it uses would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck builds the model once, on first use, and returns the same instance afterwards,
    // including across threads.
    this.quickReplyModelProvider =
        DoubleCheck.provider(
            QuickReplyModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model method runs at most once and receives the cached concrete model.
    this.provideQuickReplayModelProvider =
        DoubleCheck.provider(
            QuickReplyModule_ProvideQuickReplayModelFactory.create(
                builder.quickReplyModule, quickReplyModelProvider));
    this.provideQuickReplayViewProvider =
        DoubleCheck.provider(
            QuickReplyModule_ProvideQuickReplayViewFactory.create(builder.quickReplyModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter factory gets the cached model and view plus four AppComponent adapters. Those
    // adapters are consulted only when the presenter is first built, because the result is cached.
    this.quickReplyPresenterProvider =
        DoubleCheck.provider(
            QuickReplyPresenter_Factory.create(
                provideQuickReplayModelProvider,
                provideQuickReplayViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Example: inject on activity A, then on activity B with the same component, leaves both holding
   * one presenter object.
   */
  @Override
  public void inject(QuickReplyActivity activity) {
    injectQuickReplyActivity(activity);
  }

  private QuickReplyActivity injectQuickReplyActivity(QuickReplyActivity instance) {
    // The first get() builds the chain: presenter, then module model, then concrete model, then
    // repository manager, Gson and Application. After that it is a cache read.
    BaseActivity_MembersInjector.injectMPresenter(instance, quickReplyPresenterProvider.get());
    return instance;
  }

  /**
   * Setters fail fast on null, and build fails on an input that was never set. A repeated setter
   * call overwrites the earlier value.
   */
  public static final class Builder {
    private QuickReplyModule quickReplyModule;

    private AppComponent appComponent;

    private Builder() {}

    public QuickReplyComponent build() {
      // The exception names the missing type by its canonical class name.
      if (quickReplyModule == null) {
        throw new IllegalStateException(QuickReplyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Values are copied into providers during construction, so the builder can be discarded or
      // changed without effect.
      return new DaggerQuickReplyComponent(this);
    }

    public Builder quickReplyModule(QuickReplyModule quickReplyModule) {
      // A null argument throws NullPointerException immediately, before build.
      this.quickReplyModule = Preconditions.checkNotNull(quickReplyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Presents AppComponent's repository manager as a Provider, holding only the component and
   * delegating on every get().
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result becomes a NullPointerException carrying this message, so no null reaches the
      // model factory.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson pass-through; only the model factory reads it.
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
   * This one Application adapter feeds both the model factory and the presenter factory.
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
   * The error handler reaches only the presenter factory.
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
   * The presenter factory is the only reader of the image loader.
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
   * The app manager is passed through to the presenter, with a null check on each read.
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
