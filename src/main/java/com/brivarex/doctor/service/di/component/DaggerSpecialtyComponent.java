/*
 * Wires a SpecialtyPresenter into a SpecialtyActivity, taking the model and view from a
 * SpecialtyModule and shared objects from a parent AppComponent. The public Builder needs both the
 * module and AppComponent before build succeeds. The constructor then runs initialize, which
 * layers memoized providers: a SpecialtyModel built from the repository manager, Gson and
 * Application, the module's model method wrapping it, the module's view method, and a presenter
 * built from those two plus the error handler. inject resolves the presenter once per component
 * and stores it on the activity.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.SpecialtyModule;
import com.brivarex.doctor.service.di.module.SpecialtyModule_ProvideSpecialtyModelFactory;
import com.brivarex.doctor.service.di.module.SpecialtyModule_ProvideSpecialtyViewFactory;
import com.brivarex.doctor.service.mvp.contract.SpecialtyContract;
import com.brivarex.doctor.service.mvp.model.SpecialtyModel;
import com.brivarex.doctor.service.mvp.model.SpecialtyModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.SpecialtyPresenter;
import com.brivarex.doctor.service.mvp.presenter.SpecialtyPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.mine.activity.SpecialtyActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSpecialtyComponent implements SpecialtyComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * The concrete model is memoized and reaches the presenter only through the module's model
   * provider below.
   */
  private Provider<SpecialtyModel> specialtyModelProvider;

  /**
   * Memoized, so the module's model method runs at most once per component.
   */
  private Provider<SpecialtyContract.Model> provideSpecialtyModelProvider;

  /**
   * The view comes from the module rather than the builder, again memoized so the module's view
   * method runs at most once.
   */
  private Provider<SpecialtyContract.View> provideSpecialtyViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private Provider<SpecialtyPresenter> specialtyPresenterProvider;

  private DaggerSpecialtyComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the concrete public Builder rather than an interface type, so callers use the methods
   * declared below.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependency order matters. Both module factories capture builder.specialtyModule and the
   * providers assigned above them, so reordering would capture null and fail later, at the first
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.specialtyModelProvider =
        DoubleCheck.provider(
            SpecialtyModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSpecialtyModelProvider =
        DoubleCheck.provider(
            SpecialtyModule_ProvideSpecialtyModelFactory.create(
                builder.specialtyModule, specialtyModelProvider));
    this.provideSpecialtyViewProvider =
        DoubleCheck.provider(
            SpecialtyModule_ProvideSpecialtyViewFactory.create(builder.specialtyModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // Only three inputs, in the factory's positional order: module model, module view, error
    // handler. No raw cast is needed here because the field already has the contract Model type.
    this.specialtyPresenterProvider =
        DoubleCheck.provider(
            SpecialtyPresenter_Factory.create(
                provideSpecialtyModelProvider,
                provideSpecialtyViewProvider,
                rxErrorHandlerProvider));
  }

  @Override
  public void inject(SpecialtyActivity activity) {
    injectSpecialtyActivity(activity);
  }

  /**
   * The first call builds the presenter and, through its factory, the providers it depends on.
   */
  private SpecialtyActivity injectSpecialtyActivity(SpecialtyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, specialtyPresenterProvider.get());
    return instance;
  }

  /**
   * The private constructor leaves builder() as the only way in. build checks the module before
   * AppComponent, so with both unset the message names SpecialtyModule; the setters reject null
   * with a NullPointerException.
   */
  public static final class Builder {
    private SpecialtyModule specialtyModule;

    private AppComponent appComponent;

    private Builder() {}

    public SpecialtyComponent build() {
      if (specialtyModule == null) {
        throw new IllegalStateException(SpecialtyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialtyComponent(this);
    }

    public Builder specialtyModule(SpecialtyModule specialtyModule) {
      this.specialtyModule = Preconditions.checkNotNull(specialtyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * A non-caching adapter over an AppComponent accessor: each get() asks again and throws
   * NullPointerException with the message below on a null result.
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

  /**
   * Unlike the other three adapters, this one feeds the presenter factory directly rather than the
   * model factory.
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
}
