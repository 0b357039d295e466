/*
 * Sets PollingService's injected fields from Providers: injectMembers fills both mModel and
 * mRxErrorHandler with one get call each, while the static injectMModel and injectMRxErrorHandler
 * each set a single field from a given value. create only wraps the two Providers in a new
 * injector. The fields are assigned directly, so they must stay non-private and this injector must
 * stay in the service's package.
 */
package com.brivarex.doctor.service.app.service;

import com.brivarex.doctor.service.mvp.contract.PollingServiceContract;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PollingService_MembersInjector implements MembersInjector<PollingService> {
  private final Provider<PollingServiceContract.Model> mModelProvider;

  private final Provider<RxErrorHandler> mRxErrorHandlerProvider;

  public PollingService_MembersInjector(
      Provider<PollingServiceContract.Model> mModelProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    this.mModelProvider = mModelProvider;
    this.mRxErrorHandlerProvider = mRxErrorHandlerProvider;
  }

  public static MembersInjector<PollingService> create(
      Provider<PollingServiceContract.Model> mModelProvider,
      Provider<RxErrorHandler> mRxErrorHandlerProvider) {
    return new PollingService_MembersInjector(mModelProvider, mRxErrorHandlerProvider);
  }

  @Override
  public void injectMembers(PollingService instance) {
    instance.mModel = mModelProvider.get();
    instance.mRxErrorHandler = mRxErrorHandlerProvider.get();
  }

  public static void injectMModel(
      PollingService instance, PollingServiceContract.Model mModel) {
    instance.mModel = mModel;
  }

  public static void injectMRxErrorHandler(
      PollingService instance, RxErrorHandler mRxErrorHandler) {
    instance.mRxErrorHandler = mRxErrorHandler;
  }
}
