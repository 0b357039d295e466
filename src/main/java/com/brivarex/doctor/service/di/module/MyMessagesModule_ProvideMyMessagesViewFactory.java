/*
 * Supplies MyMessagesContract.View by asking the held MyMessagesModule for the view it was built
 * with.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MyMessagesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMessagesModule_ProvideMyMessagesViewFactory
    implements Factory<MyMessagesContract.View> {
  private final MyMessagesModule module;

  public MyMessagesModule_ProvideMyMessagesViewFactory(MyMessagesModule module) {
    this.module = module;
  }

  @Override
  public MyMessagesContract.View get() {
    return provideInstance(module);
  }

  public static MyMessagesContract.View provideInstance(MyMessagesModule module) {
    return proxyProvideMyMessagesView(module);
  }

  public static MyMessagesModule_ProvideMyMessagesViewFactory create(
      MyMessagesModule module) {
    return new MyMessagesModule_ProvideMyMessagesViewFactory(module);
  }

  public static MyMessagesContract.View proxyProvideMyMessagesView(MyMessagesModule instance) {
    // provideMyMessagesView returns the view stored by the constructor. A module created with a
    // null view therefore throws NullPointerException here, on the first request.
    return Preconditions.checkNotNull(
        instance.provideMyMessagesView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
