/*
 * Connects the invite-download activity to its presenter through a provider graph that is built
 * once, when the component is created. Builder.build requires both an InviteDownloadModule and an
 * AppComponent, and initialize then wires the providers so each one is created after the providers
 * it consumes. Shared app objects are read from the AppComponent on every request through thin
 * adapters. The model, the module's contract bindings and the presenter are each cached by
 * DoubleCheck for the life of the component. inject sets the activity's presenter from that cache.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.InviteDownloadModule;
import com.brivarex.doctor.service.di.module.InviteDownloadModule_ProvideInviteDownloadModelFactory;
import com.brivarex.doctor.service.di.module.InviteDownloadModule_ProvideInviteDownloadViewFactory;
import com.brivarex.doctor.service.mvp.contract.InviteDownloadContract;
import com.brivarex.doctor.service.mvp.model.InviteDownloadModel;
import com.brivarex.doctor.service.mvp.model.InviteDownloadModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.InviteDownloadPresenter;
import com.brivarex.doctor.service.mvp.presenter.InviteDownloadPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.mine.activity.InviteDownloadActivity;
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

public final class DaggerInviteDownloadComponent implements InviteDownloadComponent {
  /**
   * Holds only the AppComponent reference; a new repository manager lookup happens on each get().
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Concrete model cached after first use; only the module's model binding reads it.
   */
  private Provider<InviteDownloadModel> inviteDownloadModelProvider;

  /**
   * Contract-typed model the presenter receives, made by the module from the concrete model above.
   */
  private Provider<InviteDownloadContract.Model> provideInviteDownloadModelProvider;

  /**
   * Contract-typed view from the module, cached like the model.
   */
  private Provider<InviteDownloadContract.View> provideInviteDownloadViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Presenter provider; inject reads this field and nothing else.
   */
  private Provider<InviteDownloadPresenter> inviteDownloadPresenterProvider;

  /**
   * Reachable only through Builder.build, so initialize can rely on both builder fields being set.
   */
  private DaggerInviteDownloadComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a factory is handed the current value of each provider field, so a provider
   * assigned after the factory that uses it would be passed in as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // Three AppComponent adapters feed the model; DoubleCheck keeps the first model built and
    // returns it on every later call.
    this.inviteDownloadModelProvider =
        DoubleCheck.provider(
            InviteDownloadModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Needs both the module and inviteDownloadModelProvider, so it must follow the model
    // provider's assignment.
    this.provideInviteDownloadModelProvider =
        DoubleCheck.provider(
            InviteDownloadModule_ProvideInviteDownloadModelFactory.create(
                builder.inviteDownloadModule, inviteDownloadModelProvider));
    // The view binding depends on the module alone.
    this.provideInviteDownloadViewProvider =
        DoubleCheck.provider(
            InviteDownloadModule_ProvideInviteDownloadViewFactory.create(
                builder.inviteDownloadModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter's six providers, in the factory's parameter order; it is cached so repeated
    // injections share one presenter.
    this.inviteDownloadPresenterProvider =
        DoubleCheck.provider(
            InviteDownloadPresenter_Factory.create(
                provideInviteDownloadModelProvider,
                provideInviteDownloadViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Only the presenter member is set; for example injecting the same activity twice still leaves
   * one presenter instance in use.
   */
  @Override
  public void inject(InviteDownloadActivity activity) {
    injectInviteDownloadActivity(activity);
  }

  private InviteDownloadActivity injectInviteDownloadActivity(InviteDownloadActivity instance) {
    // The first get() creates the presenter, pulling its model and view from their own cached
    // providers.
    BaseActivity_MembersInjector.injectMPresenter(instance, inviteDownloadPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; each setter returns the builder so calls can be chained
   * before build().
   */
  public static final class Builder {
    private InviteDownloadModule inviteDownloadModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing inputs fail here rather than later in initialize; the module is checked first, so a
     * builder with neither set reports InviteDownloadModule.
     */
    public InviteDownloadComponent build() {
      if (inviteDownloadModule == null) {
        throw new IllegalStateException(
            InviteDownloadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInviteDownloadComponent(this);
    }

    public Builder inviteDownloadModule(InviteDownloadModule inviteDownloadModule) {
      // A null argument fails immediately with NullPointerException instead of being stored.
      this.inviteDownloadModule = Preconditions.checkNotNull(inviteDownloadModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards get() to the AppComponent and rejects a null result with NullPointerException; the
   * remaining adapters in this class follow the same pattern for their own objects.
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
