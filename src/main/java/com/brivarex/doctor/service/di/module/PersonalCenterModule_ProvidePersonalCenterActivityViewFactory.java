/*
 * Hands out the view stored in PersonalCenterModule as the PersonalCenterContract.View binding.
 * get calls provideInstance, which calls proxyProvidePersonalCenterActivityView. That step asks
 * the module for its view and checks it is not null.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PersonalCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalCenterModule_ProvidePersonalCenterActivityViewFactory
    implements Factory<PersonalCenterContract.View> {
  private final PersonalCenterModule module;

  public PersonalCenterModule_ProvidePersonalCenterActivityViewFactory(
      PersonalCenterModule module) {
    this.module = module;
  }

  @Override
  public PersonalCenterContract.View get() {
    return provideInstance(module);
  }

  public static PersonalCenterContract.View provideInstance(PersonalCenterModule module) {
    return proxyProvidePersonalCenterActivityView(module);
  }

  public static PersonalCenterModule_ProvidePersonalCenterActivityViewFactory create(
      PersonalCenterModule module) {
    return new PersonalCenterModule_ProvidePersonalCenterActivityViewFactory(module);
  }

  public static PersonalCenterContract.View proxyProvidePersonalCenterActivityView(
      PersonalCenterModule instance) {
    // PersonalCenterModule returns the view from its constructor unchanged, so a null given there
    // throws NullPointerException here at injection time.
    return Preconditions.checkNotNull(
        instance.providePersonalCenterActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
