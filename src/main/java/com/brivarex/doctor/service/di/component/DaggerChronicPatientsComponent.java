/*
 * Sets up dependencies for the chronic-patients fragment. The Builder takes an AppComponent and
 * the screen's view, and build() insists on both. initialize connects pass-through AppComponent
 * providers into a memoized model and then into a memoized presenter that also holds the view.
 * inject() pulls the presenter and stores it in the fragment through the base-fragment injector.
 * One model and one presenter exist per component, both created on the first inject() call.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;
import com.brivarex.doctor.service.mvp.contract.ChronicPatientsContract;
import com.brivarex.doctor.service.mvp.model.ChronicPatientsModel;
import com.brivarex.doctor.service.mvp.model.ChronicPatientsModel_Factory;
import com.brivarex.doctor.service.mvp.presenter.ChronicPatientsPresenter;
import com.brivarex.doctor.service.mvp.presenter.ChronicPatientsPresenter_Factory;
import com.brivarex.doctor.service.mvp.ui.chronic.ChronicPatientsFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerChronicPatientsComponent implements ChronicPatientsComponent {
  /**
   * Forwards every get() to AppComponent.repositoryManager() without storing the result.
   */
  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private com_jess_arms_di_component_AppComponent_gson gsonProvider;

  private com_jess_arms_di_component_AppComponent_application applicationProvider;

  /**
   * DoubleCheck keeps the first model it builds, so later requests return that same object.
   */
  private Provider<ChronicPatientsModel> chronicPatientsModelProvider;

  /**
   * Returns the Builder's view each time it is asked.
   */
  private Provider<ChronicPatientsContract.View> viewProvider;

  private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

  private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

  private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

  /**
   * Memoized, so injecting several fragments with one component gives them the same presenter.
   */
  private Provider<ChronicPatientsPresenter> chronicPatientsPresenterProvider;

  /**
   * Only build() calls this, after confirming that both inputs are non-null.
   */
  private DaggerChronicPatientsComponent(Builder builder) {
    initialize(builder);
  }

  public static ChronicPatientsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned so that each one exists before a factory reads it: the model inputs, the
   * model, the view and the other presenter inputs, then the presenter. The raw Provider cast on
   * the model provider is what the unchecked suppression covers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider =
        new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck postpones the factory until first use, so no model exists right after build().
    this.chronicPatientsModelProvider =
        DoubleCheck.provider(
            ChronicPatientsModel_Factory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider =
        new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider =
        new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider =
        new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // The application provider passed here is the same one the model factory received.
    this.chronicPatientsPresenterProvider =
        DoubleCheck.provider(
            ChronicPatientsPresenter_Factory.create(
                (Provider) chronicPatientsModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
  }

  /**
   * The first call creates the model and presenter, which is when a null returned by the
   * AppComponent is raised as a NullPointerException.
   */
  @Override
  public void inject(ChronicPatientsFragment fragment) {
    injectChronicPatientsFragment(fragment);
  }

  /**
   * Stores the presenter in the fragment's mPresenter via the base fragment's injector and returns
   * the same fragment.
   */
  private ChronicPatientsFragment injectChronicPatientsFragment(ChronicPatientsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, chronicPatientsPresenterProvider.get());
    return instance;
  }

  /**
   * Keeps the two required inputs until build(), accepting the setters in any order.
   */
  private static final class Builder implements ChronicPatientsComponent.Builder {
    private AppComponent appComponent;

    private ChronicPatientsContract.View view;

    @Override
    public ChronicPatientsComponent build() {
      // Example: builder().view(v).build() without appComponent throws IllegalStateException
      // naming AppComponent; no component is created.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(
            ChronicPatientsContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerChronicPatientsComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is refused immediately with a NullPointerException, as in view() below.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(ChronicPatientsContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Pass-through to the AppComponent; only the DoubleCheck wrappers downstream limit how often it
   * is called.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager
      implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * The AppComponent method is not nullable, so a null result becomes a NullPointerException
     * with the message below.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson uses the same delegation pattern and feeds only the model factory.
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
   * Shared by both factories, so the model and the presenter see one application object.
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
   * The error-handler provider and the two after it serve only the presenter factory.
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
