/*
 * Supplies AuthenticationPassContract.Model by resolving an AuthenticationPassModel from its
 * provider and handing it to AuthenticationPassModule's provides method. Calls flow get, then the
 * static provideInstance, then proxyProvideAuthenticationPassModel, which invokes the module and
 * checks the result. create builds a factory from the same two inputs as the constructor. A null
 * from the module throws NullPointerException with the message below instead of being returned.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AuthenticationPassContract;
import com.brivarex.doctor.service.mvp.model.AuthenticationPassModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationPassModule_ProvideAuthenticationPassModelFactory implements Factory<AuthenticationPassContract.Model> {
  private final AuthenticationPassModule module;

  /**
   * Source of the concrete model; it is only resolved when get runs, never at construction.
   */
  private final Provider<AuthenticationPassModel> modelProvider;

  public AuthenticationPassModule_ProvideAuthenticationPassModelFactory(
      AuthenticationPassModule module, Provider<AuthenticationPassModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AuthenticationPassContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AuthenticationPassContract.Model provideInstance(
      AuthenticationPassModule module, Provider<AuthenticationPassModel> modelProvider) {
    // The provider is queried on each call; this class keeps no model between calls.
    return proxyProvideAuthenticationPassModel(module, modelProvider.get());
  }

  public static AuthenticationPassModule_ProvideAuthenticationPassModelFactory create(
      AuthenticationPassModule module, Provider<AuthenticationPassModel> modelProvider) {
    return new AuthenticationPassModule_ProvideAuthenticationPassModelFactory(module, modelProvider);
  }

  public static AuthenticationPassContract.Model proxyProvideAuthenticationPassModel(
      AuthenticationPassModule instance, AuthenticationPassModel model) {
    return Preconditions.checkNotNull(
        instance.provideAuthenticationPassModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
