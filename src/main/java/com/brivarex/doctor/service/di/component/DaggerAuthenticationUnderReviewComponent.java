/*
 * Wires the authentication-under-review screen: a Builder takes an AuthenticationUnderReviewModule
 * and the shared AppComponent, initialize links providers into a graph, and inject gives the
 * screen its presenter through BaseActivity_MembersInjector. Shared services reach the graph
 * through six nested adapters that look up the AppComponent on every get and turn a null answer
 * into a NullPointerException. The concrete model is handed to the module's model factory, whose
 * contract-typed result joins the module's view and the services in the presenter factory.
 * DoubleCheck wrappers make the model, the module's model and view, and the presenter single
 * objects for the life of one component.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.AuthenticationUnderReviewModule;
import com.brivarex.doctor.service.di.module.AuthenticationUnderReviewModule_ProvideAuthenticationUnderReviewModelFactory;
import com.brivarex.doctor.service.di.module.AuthenticationUnderReviewModule_ProvideAuthenticationUnderReviewViewFactory;
import com.brivarex.doctor.service.mvp.contract.AuthenticationUnderReviewContract;
import com.brivarex.doctor.service.mvp.model.AuthenticationUnderReviewModel;
import com.brivarex.doctor.service.mvp.model.AuthenticationUnderReviewModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.AuthenticationUnderReviewPresenter;
import com.brivarex.doctor.service.mvp.presenter.AuthenticationUnderReviewPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationUnderReviewActivity;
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

public final class DaggerAuthenticationUnderReviewComponent
    implements AuthenticationUnderReviewComponent {
  /**
   * These adapter references share builder.appComponent and keep no copy of what it returns.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the model is constructed once and then reused by the module
   * factory.
   */
  private Provider<AuthenticationUnderReviewModel> authenticationUnderReviewModelProvider;

  /**
   * Contract-typed model produced by the module from the concrete model above; this, not the
   * concrete one, reaches the presenter.
   */
  private Provider<AuthenticationUnderReviewContract.Model>
      provideAuthenticationUnderReviewModelProvider;

  private Provider<AuthenticationUnderReviewContract.View>
      provideAuthenticationUnderReviewViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Holds the one presenter this component hands to every activity it injects.
   */
  private Provider<AuthenticationUnderReviewPresenter> authenticationUnderReviewPresenterProvider;

  /**
   * Reachable only through Builder.build, which guarantees both inputs are non-null before
   * initialize reads them.
   */
  private DaggerAuthenticationUnderReviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // First get combines the repository manager, Gson and Application from the AppComponent into
    // the model; DoubleCheck returns that same object afterwards.
    this.authenticationUnderReviewModelProvider =
        DoubleCheck.provider(
            AuthenticationUnderReviewModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAuthenticationUnderReviewModelProvider =
        DoubleCheck.provider(
            AuthenticationUnderReviewModule_ProvideAuthenticationUnderReviewModelFactory.create(
                builder.authenticationUnderReviewModule, authenticationUnderReviewModelProvider));
    // Depends on the module alone, so the view is whatever that module supplies.
    this.provideAuthenticationUnderReviewViewProvider =
        DoubleCheck.provider(
            AuthenticationUnderReviewModule_ProvideAuthenticationUnderReviewViewFactory.create(
                builder.authenticationUnderReviewModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Model and view come from the module; error handler, Application, image loader and app
    // manager come straight from the AppComponent adapters.
    this.authenticationUnderReviewPresenterProvider =
        DoubleCheck.provider(
            AuthenticationUnderReviewPresenter_Factory.create(
                provideAuthenticationUnderReviewModelProvider,
                provideAuthenticationUnderReviewViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Delegates so the activity's presenter field is set; the returned activity is discarded.
   */
  @Override
  public void inject(AuthenticationUnderReviewActivity activity) {
    injectAuthenticationUnderReviewActivity(activity);
  }

  /**
   * The first call forces the presenter provider, which in turn forces the model, view and shared
   * services; a second inject on this component receives the same presenter.
   */
  private AuthenticationUnderReviewActivity injectAuthenticationUnderReviewActivity(
      AuthenticationUnderReviewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance, authenticationUnderReviewPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; setters chain and may run in either order, with a repeated
   * call overwriting the earlier value.
   */
  public static final class Builder {
    private AuthenticationUnderReviewModule authenticationUnderReviewModule;

    private AppComponent appComponent;

    private Builder() {}

    public AuthenticationUnderReviewComponent build() {
      // Because the module is checked first, a builder missing both inputs reports only the
      // module.
      if (authenticationUnderReviewModule == null) {
        throw new IllegalStateException(
            AuthenticationUnderReviewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthenticationUnderReviewComponent(this);
    }

    public Builder authenticationUnderReviewModule(
        AuthenticationUnderReviewModule authenticationUnderReviewModule) {
      // Rejects null immediately with a NullPointerException instead of waiting for build.
      this.authenticationUnderReviewModule =
          Preconditions.checkNotNull(authenticationUnderReviewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every get re-asks the AppComponent for its repository manager and fails with a
   * NullPointerException carrying the message below if the answer is null; the adapters after it
   * apply the same rule to their own AppComponent methods.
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
