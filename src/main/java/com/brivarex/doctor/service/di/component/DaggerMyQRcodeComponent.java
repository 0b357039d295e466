/*
 * Builds the object graph that supplies a MyQRcodeActivity with its presenter. The Builder must
 * receive a MyQRcodeModule and an AppComponent before build, which runs initialize once to link
 * adapters over the AppComponent into the model, contract model, view and presenter providers.
 * inject later fetches the presenter, and that first fetch builds the whole chain. The model,
 * contract model, view and presenter are each cached per component. The Application adapter is
 * handed to both the model factory and the presenter factory.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.MyQRcodeModule;
import com.brivarex.doctor.service.di.module.MyQRcodeModule_ProvideMyQRcodeActivityModelFactory;
import com.brivarex.doctor.service.di.module.MyQRcodeModule_ProvideMyQRcodeActivityViewFactory;
import com.brivarex.doctor.service.mvp.contract.MyQRcodeContract;
import com.brivarex.doctor.service.mvp.model.MyQRcodeModel;
import com.brivarex.doctor.service.mvp.model.MyQRcodeModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.MyQRcodePresenter;
import com.brivarex.doctor.service.mvp.presenter.MyQRcodePresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyQRcodeActivity;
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

public final class DaggerMyQRcodeComponent implements MyQRcodeComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Concrete model provider; the contract-model provider wraps it, so it must be assigned earlier.
   */
  private Provider<MyQRcodeModel> myQRcodeModelProvider;

  /**
   * Contract-model provider obtained through the module's activity-model provide method.
   */
  private Provider<MyQRcodeContract.Model> provideMyQRcodeActivityModelProvider;

  private Provider<MyQRcodeContract.View> provideMyQRcodeActivityViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Presenter provider wrapped by DoubleCheck, so all inject calls on this component share one
   * presenter instance.
   */
  private Provider<MyQRcodePresenter> myQRcodePresenterProvider;

  private DaggerMyQRcodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider references it receives right then, so the order follows
   * dependencies; if a factory came before one of its inputs, it would capture null. The
   * AppComponent is not queried until a get call runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // On the first get, the model is built from the three AppComponent adapters, and later gets
    // return the same object.
    this.myQRcodeModelProvider =
        DoubleCheck.provider(
            MyQRcodeModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's provide method maps the model to the contract type, and the result is cached
    // per component.
    this.provideMyQRcodeActivityModelProvider =
        DoubleCheck.provider(
            MyQRcodeModule_ProvideMyQRcodeActivityModelFactory.create(
                builder.myQRcodeModule, myQRcodeModelProvider));
    // The view comes from the module alone, with no AppComponent input.
    this.provideMyQRcodeActivityViewProvider =
        DoubleCheck.provider(
            MyQRcodeModule_ProvideMyQRcodeActivityViewFactory.create(builder.myQRcodeModule));
    // The following three adapters serve only the presenter; applicationProvider already exists
    // and is reused.
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter gets six providers. Because the application adapter shared with the model
    // factory does not cache, each get on it calls the AppComponent again.
    this.myQRcodePresenterProvider =
        DoubleCheck.provider(
            MyQRcodePresenter_Factory.create(
                provideMyQRcodeActivityModelProvider,
                provideMyQRcodeActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  @Override
  public void inject(MyQRcodeActivity activity) {
    injectMyQRcodeActivity(activity);
  }

  /**
   * Sets the activity's presenter through the base-activity injector. The first call builds the
   * presenter and model chain, so a null from an AppComponent method shows up here as a
   * NullPointerException, not when build ran.
   */
  private MyQRcodeActivity injectMyQRcodeActivity(MyQRcodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myQRcodePresenterProvider.get());
    return instance;
  }

  /**
   * Holds the two required inputs until build; the private constructor means builder() is the only
   * entry point.
   */
  public static final class Builder {
    private MyQRcodeModule myQRcodeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks only catch a setter that was skipped. The
     * module is tested first, so when both are absent, the message names MyQRcodeModule.
     */
    public MyQRcodeComponent build() {
      if (myQRcodeModule == null) {
        throw new IllegalStateException(MyQRcodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyQRcodeComponent(this);
    }

    /**
     * Fails at once on null, and a second call overwrites the earlier module.
     */
    public Builder myQRcodeModule(MyQRcodeModule myQRcodeModule) {
      this.myQRcodeModule = Preconditions.checkNotNull(myQRcodeModule);
      return this;
    }

    /**
     * Same rule as the module setter; the last value set before build wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges one AppComponent method to a Provider, asking the AppComponent on each get and storing
   * nothing itself.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null result becomes a NullPointerException with this message instead of reaching the
      // model.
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
   * Lazily forwards to the AppComponent; only the presenter factory uses it.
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
   * Used only by the presenter; a null return throws in get.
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
