/*
 * Supplies the view held by MyWorkbenchModule as the MyWorkbenchContract.View binding. get runs
 * provideInstance, which runs proxyProvideMyWorkbenchView, and that calls provideMyWorkbenchView
 * and applies the null check.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyWorkbenchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyWorkbenchModule_ProvideMyWorkbenchViewFactory
    implements Factory<MyWorkbenchContract.View> {
  private final MyWorkbenchModule module;

  public MyWorkbenchModule_ProvideMyWorkbenchViewFactory(MyWorkbenchModule module) {
    this.module = module;
  }

  @Override
  public MyWorkbenchContract.View get() {
    return provideInstance(module);
  }

  public static MyWorkbenchContract.View provideInstance(MyWorkbenchModule module) {
    return proxyProvideMyWorkbenchView(module);
  }

  public static MyWorkbenchModule_ProvideMyWorkbenchViewFactory create(MyWorkbenchModule module) {
    return new MyWorkbenchModule_ProvideMyWorkbenchViewFactory(module);
  }

  public static MyWorkbenchContract.View proxyProvideMyWorkbenchView(MyWorkbenchModule instance) {
    // The module returns the view given to its constructor, so passing null there makes this call
    // throw NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideMyWorkbenchView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
