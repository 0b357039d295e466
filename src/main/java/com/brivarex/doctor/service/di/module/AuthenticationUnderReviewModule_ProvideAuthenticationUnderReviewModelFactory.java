/*
 * Supplies AuthenticationUnderReviewContract.Model by resolving an AuthenticationUnderReviewModel
 * from its provider and passing it through AuthenticationUnderReviewModule's provides method.
 * Calls flow get, then the static provideInstance, then
 * proxyProvideAuthenticationUnderReviewModel, which invokes the module and checks what it returns.
 * create builds a factory from the same module and provider as the constructor. A null result
 * throws NullPointerException with the message below, so callers never receive a null Model.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AuthenticationUnderReviewContract;
import com.brivarex.doctor.service.mvp.model.AuthenticationUnderReviewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationUnderReviewModule_ProvideAuthenticationUnderReviewModelFactory implements Factory<AuthenticationUnderReviewContract.Model> {
  private final AuthenticationUnderReviewModule module;

  /**
   * Source of the concrete model; it is only resolved when get runs, never at construction time.
   */
  private final Provider<AuthenticationUnderReviewModel> modelProvider;

  public AuthenticationUnderReviewModule_ProvideAuthenticationUnderReviewModelFactory(
      AuthenticationUnderReviewModule module, Provider<AuthenticationUnderReviewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AuthenticationUnderReviewContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static AuthenticationUnderReviewContract.Model provideInstance(
      AuthenticationUnderReviewModule module, Provider<AuthenticationUnderReviewModel> modelProvider) {
    // The provider is queried on each call, so this class itself caches no model between calls.
    return proxyProvideAuthenticationUnderReviewModel(module, modelProvider.get());
  }

  public static AuthenticationUnderReviewModule_ProvideAuthenticationUnderReviewModelFactory create(
      AuthenticationUnderReviewModule module, Provider<AuthenticationUnderReviewModel> modelProvider) {
    return new AuthenticationUnderReviewModule_ProvideAuthenticationUnderReviewModelFactory(module, modelProvider);
  }

  /**
   * Same-package static entry point to the package-private module method, with the not-null check
   * added.
   */
  public static AuthenticationUnderReviewContract.Model proxyProvideAuthenticationUnderReviewModel(
      AuthenticationUnderReviewModule instance, AuthenticationUnderReviewModel model) {
    return Preconditions.checkNotNull(
        instance.provideAuthenticationUnderReviewModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
