/*
 * Hands out the view held by MyPatientModule as the MyPatientContract.View binding. Each get goes
 * through provideInstance to proxyProvideMyPatientView, which calls provideMyPatientView and
 * applies the null check.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyPatientContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyPatientModule_ProvideMyPatientViewFactory
    implements Factory<MyPatientContract.View> {
  private final MyPatientModule module;

  public MyPatientModule_ProvideMyPatientViewFactory(MyPatientModule module) {
    this.module = module;
  }

  @Override
  public MyPatientContract.View get() {
    return provideInstance(module);
  }

  public static MyPatientContract.View provideInstance(MyPatientModule module) {
    return proxyProvideMyPatientView(module);
  }

  public static MyPatientModule_ProvideMyPatientViewFactory create(MyPatientModule module) {
    return new MyPatientModule_ProvideMyPatientViewFactory(module);
  }

  public static MyPatientContract.View proxyProvideMyPatientView(MyPatientModule instance) {
    // The view field set in the MyPatientModule constructor is returned as-is, so a null passed
    // there fails here with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideMyPatientView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
