/*
 * Builds the object graph that gives a MyMessagesActivity its presenter. A caller gets a Builder,
 * sets both a MyMessagesModule and an AppComponent, and calls build, which wires every provider
 * once in initialize. After that, inject pulls the presenter through the chain: model, contract
 * model, view and presenter. The shared app objects (repository manager, Gson, Application and
 * error handler) are read from the AppComponent through small adapter classes, and only when a get
 * call runs. The model, contract model, view and presenter providers are each wrapped so that one
 * instance is kept per component.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.MyMessagesModule;
import com.brivarex.doctor.service.di.module.MyMessagesModule_ProvideMyMessagesModelFactory;
import com.brivarex.doctor.service.di.module.MyMessagesModule_ProvideMyMessagesViewFactory;
import com.brivarex.doctor.service.mvp.contract.MyMessagesContract;
import com.brivarex.doctor.service.mvp.model.MyMessagesModel;
import com.brivarex.doctor.service.mvp.model.MyMessagesModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.MyMessagesPresenter;
import com.brivarex.doctor.service.mvp.presenter.MyMessagesPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyMessagesActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerMyMessagesComponent implements MyMessagesComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * Holds the concrete model provider; the contract-typed provider below is built on top of it, so
   * it must exist first.
   */
  private Provider<MyMessagesModel> myMessagesModelProvider;

  private Provider<MyMessagesContract.Model> provideMyMessagesModelProvider;

  private Provider<MyMessagesContract.View> provideMyMessagesViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  /**
   * Cached presenter provider: because of DoubleCheck, every inject on one component instance
   * receives the same presenter, so injecting two activities through one component gives both the
   * same object.
   */
  private Provider<MyMessagesPresenter> myMessagesPresenterProvider;

  private DaggerMyMessagesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order, because each factory captures the provider objects
   * passed to it at this moment; moving a line above its inputs would hand the factory null. The
   * adapters only store the AppComponent here, so it is first queried when a get call runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the first get build the model, and later gets return that same instance
    // for the life of this component.
    this.myMessagesModelProvider =
        DoubleCheck.provider(
            MyMessagesModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // Joins the module with the model provider; the module's provide method decides what is
    // exposed as the contract model, and the result is cached.
    this.provideMyMessagesModelProvider =
        DoubleCheck.provider(
            MyMessagesModule_ProvideMyMessagesModelFactory.create(
                builder.myMessagesModule, myMessagesModelProvider));
    // The view depends on the module alone and takes no AppComponent input.
    this.provideMyMessagesViewProvider =
        DoubleCheck.provider(
            MyMessagesModule_ProvideMyMessagesViewFactory.create(builder.myMessagesModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // This presenter takes only these three inputs: the contract model, the view and the error
    // handler.
    this.myMessagesPresenterProvider =
        DoubleCheck.provider(
            MyMessagesPresenter_Factory.create(
                provideMyMessagesModelProvider,
                provideMyMessagesViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(MyMessagesActivity activity) {
    injectMyMessagesActivity(activity);
  }

  /**
   * Sets the activity's presenter through the base-activity injector. The providers are private
   * and used only here, so the first inject is where the chain is first resolved, and a null from
   * the AppComponent surfaces here as a NullPointerException rather than at build.
   */
  private MyMessagesActivity injectMyMessagesActivity(MyMessagesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, myMessagesPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs; its constructor is private, so instances come only from
   * builder().
   */
  public static final class Builder {
    private MyMessagesModule myMessagesModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks fire only when a setter was never called;
     * with neither set, the module is checked first and its name appears in the message.
     */
    public MyMessagesComponent build() {
      if (myMessagesModule == null) {
        throw new IllegalStateException(MyMessagesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyMessagesComponent(this);
    }

    /**
     * checkNotNull rejects null at once, and a second call replaces the earlier module.
     */
    public Builder myMessagesModule(MyMessagesModule myMessagesModule) {
      this.myMessagesModule = Preconditions.checkNotNull(myMessagesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent method to a Provider. It keeps no value of its own, so every get asks
   * the AppComponent again, and any reuse of the object depends on the AppComponent.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message instead of
      // reaching the model factory.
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
}
