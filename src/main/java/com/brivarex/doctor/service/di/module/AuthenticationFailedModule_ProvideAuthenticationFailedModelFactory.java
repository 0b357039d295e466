/*
 * Supplies AuthenticationFailedContract.Model by resolving an AuthenticationFailedModel from its
 * provider and handing it to AuthenticationFailedModule's provides method. Calls flow get, then
 * the static provideInstance, then proxyProvideAuthenticationFailedModel, which invokes the module
 * and checks the result. create builds a factory from the same two inputs as the constructor. A
 * null from the module throws NullPointerException with the message below, so the contract type is
 * never handed out as null.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AuthenticationFailedContract;
import com.brivarex.doctor.service.mvp.model.AuthenticationFailedModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationFailedModule_ProvideAuthenticationFailedModelFactory implements Factory<AuthenticationFailedContract.Model> {
  private final AuthenticationFailedModule module;

  /**
   * Source of the concrete model; it is only resolved when get runs, never at construction.
   */
  private final Provider<AuthenticationFailedModel> modelProvider;

  public AuthenticationFailedModule_ProvideAuthenticationFailedModelFactory(
      AuthenticationFailedModule module, Provider<AuthenticationFailedModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AuthenticationFailedContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AuthenticationFailedContract.Model provideInstance(
      AuthenticationFailedModule module, Provider<AuthenticationFailedModel> modelProvider) {
    // The provider is queried on each call, so this class holds no model between calls.
    return proxyProvideAuthenticationFailedModel(module, modelProvider.get());
  }

  public static AuthenticationFailedModule_ProvideAuthenticationFailedModelFactory create(
      AuthenticationFailedModule module, Provider<AuthenticationFailedModel> modelProvider) {
    return new AuthenticationFailedModule_ProvideAuthenticationFailedModelFactory(module, modelProvider);
  }

  public static AuthenticationFailedContract.Model proxyProvideAuthenticationFailedModel(
      AuthenticationFailedModule instance, AuthenticationFailedModel model) {
    return Preconditions.checkNotNull(
        instance.provideAuthenticationFailedModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
