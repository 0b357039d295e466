/*
 * Assembles the pending reply fragment's dependencies around a PendingReplyModule. Unlike the
 * view-binding components, this one takes the view from the module and not from the builder. The
 * module also supplies the contract model by wrapping the concrete model, which is built from
 * AppComponent's repository manager, Gson and Application. The presenter receives the module's
 * model and view plus four AppComponent services, and inject stores it in the fragment. Every
 * DoubleCheck-wrapped provider builds its object once per component and then reuses it.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.PendingReplyModule;
import com.brivarex.doctor.service.di.module.PendingReplyModule_ProvidePeddingReplyModelFactory;
import com.brivarex.doctor.service.di.module.PendingReplyModule_ProvidePeddingReplyViewFactory;
import com.brivarex.doctor.service.mvp.contract.PendingReplyContract;
import com.brivarex.doctor.service.mvp.model.PendingReplyModel;
import com.brivarex.doctor.service.mvp.model.PendingReplyModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.PendingReplyPresenter;
import com.brivarex.doctor.service.mvp.presenter.PendingReplyPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.medical.fragment.PendingReplyFragment;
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

/**
 * Built only through Builder, whose build has already checked for both the module and the
 * AppComponent.
 */
public final class DaggerPendingReplyComponent implements PendingReplyComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * The concrete model. Its only consumer is the module's model factory, which turns it into the
   * contract type the presenter takes.
   */
  private Provider<PendingReplyModel> pendingReplyModelProvider;

  /**
   * Also DoubleCheck-wrapped, so the module method runs at most once per component even though its
   * input is already scoped.
   */
  private Provider<PendingReplyContract.Model> providePeddingReplyModelProvider;

  /**
   * The view comes from the module, so its view method runs once on the first get() and that
   * result is reused.
   */
  private Provider<PendingReplyContract.View> providePeddingReplyViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<PendingReplyPresenter> pendingReplyPresenterProvider;

  private DaggerPendingReplyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories capture the providers passed to them, so these assignments go in dependency order:
   * adapters, concrete model, module model, module view, remaining adapters, and the presenter
   * last. Swapping any consumer above its inputs would hand it a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.pendingReplyModelProvider =
        DoubleCheck.provider(
            PendingReplyModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Both module factories take the same module instance from the builder. That instance must be
    // set before build, or build would already have thrown.
    this.providePeddingReplyModelProvider =
        DoubleCheck.provider(
            PendingReplyModule_ProvidePeddingReplyModelFactory.create(
                builder.pendingReplyModule, pendingReplyModelProvider));
    this.providePeddingReplyViewProvider =
        DoubleCheck.provider(
            PendingReplyModule_ProvidePeddingReplyViewFactory.create(builder.pendingReplyModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // No cast is needed here, since the module's providers are already typed to the contract
    // interfaces.
    this.pendingReplyPresenterProvider =
        DoubleCheck.provider(
            PendingReplyPresenter_Factory.create(
                providePeddingReplyModelProvider,
                providePeddingReplyViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(PendingReplyFragment fragment) {
    injectPendingReplyFragment(fragment);
  }

  /**
   * Puts the presenter into the fragment's mPresenter field via the base-fragment injector. The
   * first call creates the presenter; later injections reuse it.
   */
  private PendingReplyFragment injectPendingReplyFragment(PendingReplyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, pendingReplyPresenterProvider.get());
    return instance;
  }

  /**
   * Public, but the private constructor means new builders come only from builder().
   */
  public static final class Builder {
    private PendingReplyModule pendingReplyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before appComponent, so a builder with neither set reports
     * PendingReplyModule in its IllegalStateException.
     */
    public PendingReplyComponent build() {
      if (pendingReplyModule == null) {
        throw new IllegalStateException(
            PendingReplyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPendingReplyComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException; the method returns this for chaining.
     */
    public Builder pendingReplyModule(PendingReplyModule pendingReplyModule) {
      this.pendingReplyModule = Preconditions.checkNotNull(pendingReplyModule);
      return this;
    }

    /**
     * Same eager null check; this AppComponent backs every adapter below.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls the AppComponent accessor on each get() and turns a null return into a
   * NullPointerException with the message below.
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
   * Only the concrete model's factory uses this adapter.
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
   * Used by both the concrete model's factory and the presenter factory.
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
   * Only the presenter factory uses this adapter and the image loader and app manager adapters
   * that follow.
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
