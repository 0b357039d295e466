/*
 * Supplies a PollingService with its contract model and RxErrorHandler, both taken from an
 * application-wide AppComponent. The Builder takes the AppComponent, which is required, and a
 * PollingServiceModule, which is created with its no-arg constructor when left unset. build()
 * passes both to initialize(), which chains a repository-manager adapter into a memoized
 * PollingServiceModel provider, and that into the module's memoized contract-model provider.
 * inject() then writes the model and the error handler into the service. No AppComponent method is
 * called until the first inject().
 */
package com.brivarex.doctor.service.di.component;

import com.brivarex.doctor.service.app.service.PollingService;
import com.brivarex.doctor.service.app.service.PollingService_MembersInjector;
import com.brivarex.doctor.service.di.module.PollingServiceModule;
import com.brivarex.doctor.service.di.module.PollingServiceModule_ProvidePollingServiceModelFactory;
import com.brivarex.doctor.service.mvp.contract.PollingServiceContract;
import com.brivarex.doctor.service.mvp.model.PollingServiceModel;
import com.brivarex.doctor.service.mvp.model.PollingServiceModel_Factory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerPollingServiceComponent implements PollingServiceComponent {
  /**
   * Read only by injectPollingService, and assigned after the providers, which take
   * builder.appComponent directly.
   */
  private AppComponent appComponent;

  private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

  private Provider<PollingServiceModel> pollingServiceModelProvider;

  /**
   * Wrapped in DoubleCheck like the model provider, so the module method runs at most once per
   * component and every service injected by this component receives the same contract model.
   */
  private Provider<PollingServiceContract.Model> providePollingServiceModelProvider;

  private DaggerPollingServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.pollingServiceModelProvider =
        DoubleCheck.provider(PollingServiceModel_Factory.create(repositoryManagerProvider));
    this.providePollingServiceModelProvider =
        DoubleCheck.provider(
            PollingServiceModule_ProvidePollingServiceModelFactory.create(
                builder.pollingServiceModule, pollingServiceModelProvider));
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PollingService service) {
    injectPollingService(service);
  }

  private PollingService injectPollingService(PollingService instance) {
    // The first get() here runs the whole lazy chain: repositoryManager() is fetched,
    // PollingServiceModel is built, and the result is handed to the module.
    PollingService_MembersInjector.injectMModel(instance, providePollingServiceModelProvider.get());
    // Not cached: rxErrorHandler() is called on every injection, and a null result throws
    // NullPointerException with this message.
    PollingService_MembersInjector.injectMRxErrorHandler(
        instance,
        Preconditions.checkNotNull(
            appComponent.rxErrorHandler(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PollingServiceModule pollingServiceModule;

    private AppComponent appComponent;

    private Builder() {}

    public PollingServiceComponent build() {
      if (pollingServiceModule == null) {
        this.pollingServiceModule = new PollingServiceModule();
      }
      // Checked after the module default is filled in, so a missing AppComponent fails here
      // instead of later at injection.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPollingServiceComponent(this);
    }

    public Builder pollingServiceModule(PollingServiceModule pollingServiceModule) {
      this.pollingServiceModule = Preconditions.checkNotNull(pollingServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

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
}
