/*
 * Produces MyMessagesPresenter instances from three providers: model, view and RxErrorHandler.
 * create stores the providers. get passes them to provideInstance, which resolves each one and
 * calls the presenter's three-argument constructor, so every get returns a new presenter built
 * from whatever the providers yield at that moment. newMyMessagesPresenter does the same
 * construction from plain values.
 */
package com.brivarex.doctor.service.mvp.presenter;

import com.brivarex.doctor.service.mvp.contract.MyMessagesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyMessagesPresenter_Factory implements Factory<MyMessagesPresenter> {
  private final Provider<MyMessagesContract.Model> modelProvider;

  private final Provider<MyMessagesContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public MyMessagesPresenter_Factory(
      Provider<MyMessagesContract.Model> modelProvider,
      Provider<MyMessagesContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public MyMessagesPresenter get() {
    // Nothing is cached here. Two calls produce two separate presenters, unless the result is
    // wrapped in some scoping outside this class.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider);
  }

  public static MyMessagesPresenter provideInstance(
      Provider<MyMessagesContract.Model> modelProvider,
      Provider<MyMessagesContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    // Values are resolved in constructor order, model then view then handler. All three are passed
    // to the constructor in a single positional call.
    return new MyMessagesPresenter(
        modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static MyMessagesPresenter_Factory create(
      Provider<MyMessagesContract.Model> modelProvider,
      Provider<MyMessagesContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new MyMessagesPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }

  /**
   * For callers that already hold the model, view and handler. No provider is involved.
   */
  public static MyMessagesPresenter newMyMessagesPresenter(
      MyMessagesContract.Model model, MyMessagesContract.View rootView, RxErrorHandler handler) {
    return new MyMessagesPresenter(model, rootView, handler);
  }
}
