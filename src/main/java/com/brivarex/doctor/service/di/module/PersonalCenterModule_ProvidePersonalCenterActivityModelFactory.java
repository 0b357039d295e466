/*
 * Supplies PersonalCenterContract.Model by drawing a PersonalCenterModel from the provider and
 * passing it through PersonalCenterModule.providePersonalCenterActivityModel. get passes both
 * fields to the static provideInstance. That method fetches the model and hands it to
 * proxyProvidePersonalCenterActivityModel, which applies the non-null check; create packs a module
 * and provider into a new factory.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PersonalCenterContract;
import com.brivarex.doctor.service.mvp.model.PersonalCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalCenterModule_ProvidePersonalCenterActivityModelFactory
    implements Factory<PersonalCenterContract.Model> {
  private final PersonalCenterModule module;

  /**
   * Called on every get, so this factory adds no caching and reuse of a PersonalCenterModel
   * depends on the provider's scope.
   */
  private final Provider<PersonalCenterModel> modelProvider;

  public PersonalCenterModule_ProvidePersonalCenterActivityModelFactory(
      PersonalCenterModule module, Provider<PersonalCenterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalCenterContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PersonalCenterContract.Model provideInstance(
      PersonalCenterModule module, Provider<PersonalCenterModel> modelProvider) {
    return proxyProvidePersonalCenterActivityModel(module, modelProvider.get());
  }

  public static PersonalCenterModule_ProvidePersonalCenterActivityModelFactory create(
      PersonalCenterModule module, Provider<PersonalCenterModel> modelProvider) {
    return new PersonalCenterModule_ProvidePersonalCenterActivityModelFactory(
        module, modelProvider);
  }

  public static PersonalCenterContract.Model proxyProvidePersonalCenterActivityModel(
      PersonalCenterModule instance, PersonalCenterModel model) {
    // A null from the module method is turned into a NullPointerException with this message, so
    // the non-nullable binding never hands out null.
    return Preconditions.checkNotNull(
        instance.providePersonalCenterActivityModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
