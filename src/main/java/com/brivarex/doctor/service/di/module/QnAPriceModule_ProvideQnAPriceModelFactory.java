/*
 * Supplies QnAPriceContract.Model by taking a QnAPriceModel from modelProvider and passing it
 * through QnAPriceModule.provideQnAPriceModel. get() goes through provideInstance to
 * proxyProvideQnAPriceModel, where the result is null-checked.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.QnAPriceContract;
import com.brivarex.doctor.service.mvp.model.QnAPriceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QnAPriceModule_ProvideQnAPriceModelFactory implements Factory<QnAPriceContract.Model> {
  private final QnAPriceModule module;
  private final Provider<QnAPriceModel> modelProvider;

  public QnAPriceModule_ProvideQnAPriceModelFactory(QnAPriceModule module, Provider<QnAPriceModel> modelProvider) {
      this.module = module;
      this.modelProvider = modelProvider;
  }

  @Override
  public QnAPriceContract.Model get() {
      return provideInstance(module, modelProvider);
  }

  public static QnAPriceContract.Model provideInstance(QnAPriceModule module, Provider<QnAPriceModel> modelProvider) {
    // Calls the provider every time; nothing is cached in this factory.
    return proxyProvideQnAPriceModel(module, modelProvider.get());
  }

  public static QnAPriceModule_ProvideQnAPriceModelFactory create(QnAPriceModule module, Provider<QnAPriceModel> modelProvider) {
    return new QnAPriceModule_ProvideQnAPriceModelFactory(module, modelProvider);
  }

  public static QnAPriceContract.Model proxyProvideQnAPriceModel(QnAPriceModule instance, QnAPriceModel model) {
    // A null result from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideQnAPriceModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
