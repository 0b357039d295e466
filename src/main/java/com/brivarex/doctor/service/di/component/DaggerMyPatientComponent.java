/*
 * Builds the object graph that supplies a MyPatientActivity with its presenter. A caller obtains a
 * Builder, sets a MyPatientModule and an AppComponent, and calls build, which wires all providers
 * once in initialize. The first inject then resolves the chain: AppComponent adapters feed the
 * model, the module derives the contract model and the view from it, and the presenter combines
 * these with four more adapters. The model, contract model, view and presenter are each created
 * once per component and reused. The AppComponent is only queried when a get runs.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.MyPatientModule;
import com.brivarex.doctor.service.di.module.MyPatientModule_ProvideMyPatientModelFactory;
import com.brivarex.doctor.service.di.module.MyPatientModule_ProvideMyPatientViewFactory;
import com.brivarex.doctor.service.mvp.contract.MyPatientContract;
import com.brivarex.doctor.service.mvp.model.MyPatientModel;
import com.brivarex.doctor.service.mvp.model.MyPatientModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.MyPatientPresenter;
import com.brivarex.doctor.service.mvp.presenter.MyPatientPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.contact.activity.MyPatientActivity;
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

public final class DaggerMyPatientComponent implements MyPatientComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Concrete model provider that the contract-model provider below depends on, so it is created
   * before it.
   */
  private Provider<MyPatientModel> myPatientModelProvider;

  private Provider<MyPatientContract.Model> provideMyPatientModelProvider;

  private Provider<MyPatientContract.View> provideMyPatientViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * DoubleCheck-wrapped presenter provider, so one component instance always hands out the same
   * presenter, no matter how many times inject runs.
   */
  private Provider<MyPatientPresenter> myPatientPresenterProvider;

  private DaggerMyPatientComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider objects passed to it at creation, so the assignments follow
   * dependency order; placing a factory above one of its inputs would make it capture null. The
   * adapters only store the AppComponent reference here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The first get builds the model from the repository manager, Gson and Application adapters,
    // and later gets reuse it.
    this.myPatientModelProvider =
        DoubleCheck.provider(
            MyPatientModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's provide method derives the contract model from the concrete model; the result
    // is cached per component.
    this.provideMyPatientModelProvider =
        DoubleCheck.provider(
            MyPatientModule_ProvideMyPatientModelFactory.create(
                builder.myPatientModule, myPatientModelProvider));
    // The view is supplied by the module without any AppComponent input.
    this.provideMyPatientViewProvider =
        DoubleCheck.provider(
            MyPatientModule_ProvideMyPatientViewFactory.create(builder.myPatientModule));
    // The error handler, image loader and app manager adapters are needed only by the presenter
    // below.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Six inputs go to the presenter. applicationProvider is the same adapter passed to the model
    // factory, so both ask the AppComponent for the Application through one uncached adapter.
    this.myPatientPresenterProvider =
        DoubleCheck.provider(
            MyPatientPresenter_Factory.create(
                provideMyPatientModelProvider,
                provideMyPatientViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MyPatientActivity activity) {
    injectMyPatientActivity(activity);
  }

  /**
   * Fetches the cached presenter and sets it on the activity through the base-activity injector.
   * Since the providers are private and only read here, this is where the model, view and
   * presenter are first built, and where a null from the AppComponent would throw.
   */
  private MyPatientActivity injectMyPatientActivity(MyPatientActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myPatientPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the module and AppComponent; its constructor is private, so builder() is the only way
   * to obtain one.
   */
  public static final class Builder {
    private MyPatientModule myPatientModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters throw on null, so these checks only detect a missing call. The module check
     * comes first, so if both are unset, the error names MyPatientModule.
     */
    public MyPatientComponent build() {
      if (myPatientModule == null) {
        throw new IllegalStateException(MyPatientModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyPatientComponent(this);
    }

    /**
     * checkNotNull fails fast on null, and a repeated call replaces the stored module.
     */
    public Builder myPatientModule(MyPatientModule myPatientModule) {
      this.myPatientModule = Preconditions.checkNotNull(myPatientModule);
      return this;
    }

    /**
     * Rejects null immediately; the last value set is the one used by build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns an AppComponent method into a Provider by forwarding each get; no value is stored here.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Rather than passing null along, a null return throws a NullPointerException with this
      // message.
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

  /**
   * Same forwarding pattern; only the presenter factory depends on it.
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
   * Also used only by the presenter; every get calls the AppComponent again.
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
