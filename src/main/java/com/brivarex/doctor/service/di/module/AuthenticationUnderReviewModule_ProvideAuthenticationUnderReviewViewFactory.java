/*
 * Supplies the AuthenticationUnderReviewContract.View to the injection graph by asking a held
 * AuthenticationUnderReviewModule for it. get() runs through provideInstance to the proxy method,
 * which calls the module's provider method and rejects a null result.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.AuthenticationUnderReviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationUnderReviewModule_ProvideAuthenticationUnderReviewViewFactory implements Factory<AuthenticationUnderReviewContract.View> {
  private final AuthenticationUnderReviewModule module;

  public AuthenticationUnderReviewModule_ProvideAuthenticationUnderReviewViewFactory(AuthenticationUnderReviewModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationUnderReviewContract.View get() {
    return provideInstance(module);
  }

  public static AuthenticationUnderReviewContract.View provideInstance(AuthenticationUnderReviewModule module) {
    return proxyProvideAuthenticationUnderReviewView(module);
  }

  /**
   * Only wraps the module; nothing is read from it until get() runs.
   */
  public static AuthenticationUnderReviewModule_ProvideAuthenticationUnderReviewViewFactory create(AuthenticationUnderReviewModule module) {
    return new AuthenticationUnderReviewModule_ProvideAuthenticationUnderReviewViewFactory(module);
  }

  public static AuthenticationUnderReviewContract.View proxyProvideAuthenticationUnderReviewView(AuthenticationUnderReviewModule instance) {
    // Throws NullPointerException with this message if the module's method returns null, so a null
    // view fails here at injection.
    return Preconditions.checkNotNull(instance.provideAuthenticationUnderReviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
