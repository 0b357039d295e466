/*
 * Returns the view stored in MyQRcodeModule as the MyQRcodeContract.View binding. get calls
 * provideInstance, which calls proxyProvideMyQRcodeActivityView, and that last step calls
 * provideMyQRcodeActivityView on the module and checks the result.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyQRcodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyQRcodeModule_ProvideMyQRcodeActivityViewFactory
    implements Factory<MyQRcodeContract.View> {
  private final MyQRcodeModule module;

  public MyQRcodeModule_ProvideMyQRcodeActivityViewFactory(MyQRcodeModule module) {
    this.module = module;
  }

  @Override
  public MyQRcodeContract.View get() {
    return provideInstance(module);
  }

  public static MyQRcodeContract.View provideInstance(MyQRcodeModule module) {
    return proxyProvideMyQRcodeActivityView(module);
  }

  public static MyQRcodeModule_ProvideMyQRcodeActivityViewFactory create(MyQRcodeModule module) {
    return new MyQRcodeModule_ProvideMyQRcodeActivityViewFactory(module);
  }

  public static MyQRcodeContract.View proxyProvideMyQRcodeActivityView(MyQRcodeModule instance) {
    // MyQRcodeModule returns its constructor argument unchanged, so a null view given there fails
    // here at injection time.
    return Preconditions.checkNotNull(
        instance.provideMyQRcodeActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
