/*
 * Exposes the view held by MyOrderModule as the MyOrderContract.View binding. get, provideInstance
 * and proxyProvideMyOrderView form a straight chain whose only input is the module, and create
 * builds the factory around that module.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyOrderModule_ProvideMyOrderViewFactory implements Factory<MyOrderContract.View> {
  private final MyOrderModule module;

  public MyOrderModule_ProvideMyOrderViewFactory(MyOrderModule module) {
    this.module = module;
  }

  @Override
  public MyOrderContract.View get() {
    return provideInstance(module);
  }

  public static MyOrderContract.View provideInstance(MyOrderModule module) {
    return proxyProvideMyOrderView(module);
  }

  public static MyOrderModule_ProvideMyOrderViewFactory create(MyOrderModule module) {
    return new MyOrderModule_ProvideMyOrderViewFactory(module);
  }

  public static MyOrderContract.View proxyProvideMyOrderView(MyOrderModule instance) {
    // If provideMyOrderView returns null, this throws NullPointerException when the view is first
    // requested, not later inside the presenter.
    return Preconditions.checkNotNull(
        instance.provideMyOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
