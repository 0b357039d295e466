/*
 * Builds the object graph for the income activity, routing the concrete model and the View through
 * a MyIncomeModule. The builder must be given the module and an AppComponent before build();
 * initialize then links the providers in dependency order. The concrete model feeds the module's
 * model binding, the module alone supplies the View, and the presenter combines both with
 * framework services read from the AppComponent by null-rejecting adapters. Model, bindings and
 * presenter are memoized, so a component hands one presenter to every activity it injects.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.MyIncomeModule;
import com.brivarex.doctor.service.di.module.MyIncomeModule_ProvideMyIncomeActivityModelFactory;
import com.brivarex.doctor.service.di.module.MyIncomeModule_ProvideMyIncomeActivityViewFactory;
import com.brivarex.doctor.service.mvp.contract.MyIncomeContract;
import com.brivarex.doctor.service.mvp.model.MyIncomeModel;
import com.brivarex.doctor.service.mvp.model.MyIncomeModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.MyIncomePresenter;
import com.brivarex.doctor.service.mvp.presenter.MyIncomePresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyIncomeActivity;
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

public final class DaggerMyIncomeComponent implements MyIncomeComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Cached concrete model; its only consumer is the module's model binding.
   */
  private Provider<MyIncomeModel> myIncomeModelProvider;

  /**
   * The presenter's Model comes from this binding; DoubleCheck keeps the module's first result for
   * later calls.
   */
  private Provider<MyIncomeContract.Model> provideMyIncomeActivityModelProvider;

  /**
   * The View the presenter receives; once the module returns it, later get() calls reuse it.
   */
  private Provider<MyIncomeContract.View> provideMyIncomeActivityViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Memoized, so inject on several activities with one component yields the same presenter.
   */
  private Provider<MyIncomePresenter> myIncomePresenterProvider;

  private DaggerMyIncomeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The public Builder has a private constructor, so instances come only from here.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the field's value at that moment, so inputs must be assigned before the
   * providers that use them; otherwise a factory would get null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.myIncomeModelProvider =
        DoubleCheck.provider(
            MyIncomeModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module method takes the concrete model provider and returns the contract-typed Model.
    this.provideMyIncomeActivityModelProvider =
        DoubleCheck.provider(
            MyIncomeModule_ProvideMyIncomeActivityModelFactory.create(
                builder.myIncomeModule, myIncomeModelProvider));
    // Only the module is passed in, so the View must already be held by the module.
    this.provideMyIncomeActivityViewProvider =
        DoubleCheck.provider(
            MyIncomeModule_ProvideMyIncomeActivityViewFactory.create(builder.myIncomeModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The presenter is built from the module bindings, not from the concrete model provider
    // directly.
    this.myIncomePresenterProvider =
        DoubleCheck.provider(
            MyIncomePresenter_Factory.create(
                provideMyIncomeActivityModelProvider,
                provideMyIncomeActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call creates the presenter; each later call receives that same presenter.
   */
  @Override
  public void inject(MyIncomeActivity activity) {
    injectMyIncomeActivity(activity);
  }

  private MyIncomeActivity injectMyIncomeActivity(MyIncomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myIncomePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MyIncomeModule myIncomeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the
     * IllegalStateException names MyIncomeModule.
     */
    public MyIncomeComponent build() {
      if (myIncomeModule == null) {
        throw new IllegalStateException(MyIncomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyIncomeComponent(this);
    }

    /**
     * A null module throws NullPointerException at once; a second call replaces the first module.
     */
    public Builder myIncomeModule(MyIncomeModule myIncomeModule) {
      this.myIncomeModule = Preconditions.checkNotNull(myIncomeModule);
      return this;
    }

    /**
     * Same rule as the module setter: null fails here, and the last value set before build() wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * The AppComponent is asked again on each get(), with no caching here; a null result raises
   * NullPointerException with the given message.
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
   * Gson follows the same pattern: it is fetched each time, and null fails.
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
   * One adapter supplies Application to both the model and presenter factories.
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
   * A null error handler turns into a NullPointerException at get().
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
   * The image loader is used only by the presenter factory and is read on demand.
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
   * The final presenter input; it rejects null like every adapter in this class.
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
