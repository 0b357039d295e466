/*
 * Supplies MyIncomeContract.View by calling provideMyIncomeActivityView on the held
 * MyIncomeModule. The module is the only dependency.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyIncomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyIncomeModule_ProvideMyIncomeActivityViewFactory
    implements Factory<MyIncomeContract.View> {
  private final MyIncomeModule module;

  public MyIncomeModule_ProvideMyIncomeActivityViewFactory(MyIncomeModule module) {
    this.module = module;
  }

  @Override
  public MyIncomeContract.View get() {
    return provideInstance(module);
  }

  public static MyIncomeContract.View provideInstance(MyIncomeModule module) {
    return proxyProvideMyIncomeActivityView(module);
  }

  public static MyIncomeModule_ProvideMyIncomeActivityViewFactory create(
      MyIncomeModule module) {
    return new MyIncomeModule_ProvideMyIncomeActivityViewFactory(module);
  }

  public static MyIncomeContract.View proxyProvideMyIncomeActivityView(MyIncomeModule instance) {
    // That module method returns the view given to MyIncomeModule's constructor. A null view
    // passed there surfaces here as a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        instance.provideMyIncomeActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
