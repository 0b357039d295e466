/*
 * Injects an EditProfilePresenter into an EditProfileActivity. The presenter draws on an
 * EditProfileModule for its view and contract-typed model, and on an AppComponent for shared
 * services. Builder requires both inputs, and initialize() wires providers from the app-level
 * adapters through the model to the presenter without creating any of them. The model here depends
 * only on the repository manager, so Application is consumed only by the presenter. The model,
 * contract model, view and presenter are DoubleCheck-cached, so each is created once per component
 * on the first inject() call.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.di.module.EditProfileModule;
import com.brivarex.doctor.service.di.module.EditProfileModule_ProvideEditProfileModelFactory;
import com.brivarex.doctor.service.di.module.EditProfileModule_ProvideEditProfileViewFactory;
import com.brivarex.doctor.service.mvp.contract.EditProfileContract;
import com.brivarex.doctor.service.mvp.model.EditProfileModel;
import com.brivarex.doctor.service.mvp.model.EditProfileModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.EditProfilePresenter;
import com.brivarex.doctor.service.mvp.presenter.EditProfilePresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.mine.activity.EditProfileActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerEditProfileComponent implements EditProfileComponent {
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  /**
   * Concrete-model provider, consumed only by the module's contract-model factory.
   */
  private Provider<EditProfileModel> editProfileModelProvider;

  private Provider<EditProfileContract.Model> provideEditProfileModelProvider;

  private Provider<EditProfileContract.View> provideEditProfileViewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  private Provider<EditProfilePresenter> editProfilePresenterProvider;

  /**
   * Private; instances come only from builder().build(), after its null checks.
   */
  private DaggerEditProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider references it receives at creation, so every provider is
   * assigned above the line that passes it on. If that order were broken, null fields would be
   * captured instead.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    // The model needs only the repository manager. The first get() builds it, and later calls
    // reuse that object.
    this.editProfileModelProvider =
        DoubleCheck.provider(EditProfileModel_Factory.create(repositoryManagerProvider));
    // The module adapts the cached concrete model to the contract type. It shares
    // builder.editProfileModule with the view factory on the next statement.
    this.provideEditProfileModelProvider =
        DoubleCheck.provider(
            EditProfileModule_ProvideEditProfileModelFactory.create(
                builder.editProfileModule, editProfileModelProvider));
    // The view is read from the module, not the builder, and DoubleCheck keeps the first result.
    this.provideEditProfileViewProvider =
        DoubleCheck.provider(
            EditProfileModule_ProvideEditProfileViewFactory.create(builder.editProfileModule));
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Assigned last because it needs every provider above. Its Application input is the only use
    // of applicationProvider in this component.
    this.editProfilePresenterProvider =
        DoubleCheck.provider(
            EditProfilePresenter_Factory.create(
                provideEditProfileModelProvider,
                provideEditProfileViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * Sets the activity's presenter field. Repeated calls on one component share a single cached
   * presenter.
   */
  @Override
  public void inject(EditProfileActivity activity) {
    injectEditProfileActivity(activity);
  }

  /**
   * The returned instance is unused by inject(); the presenter get() is where the objects below it
   * are first created.
   */
  private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, editProfilePresenterProvider.get());
    return instance;
  }

  /**
   * Holds the module and AppComponent. The setters can run in any order, and a repeated call
   * overwrites the earlier value.
   */
  public static final class Builder {
    private EditProfileModule editProfileModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first, so a builder missing both inputs reports the module.
     */
    public EditProfileComponent build() {
      if (editProfileModule == null) {
        throw new IllegalStateException(
            EditProfileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditProfileComponent(this);
    }

    public Builder editProfileModule(EditProfileModule editProfileModule) {
      // checkNotNull throws a NullPointerException right away on a null module.
      this.editProfileModule = Preconditions.checkNotNull(editProfileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager() to a Provider. Nothing is cached, so each get() asks
   * AppComponent, and a null reply throws a NullPointerException carrying the message below.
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
   * Error-handler adapter for the presenter factory.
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
   * Application adapter, used only by the presenter factory.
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
   * Image-loader adapter for the presenter factory.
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
   * App-manager adapter, the last app-level presenter input.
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
