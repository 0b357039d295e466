/*
 * Returns the QnAPriceContract.View held by a QnAPriceModule, reading it via provideQnAPriceView
 * on each get().
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.QnAPriceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QnAPriceModule_ProvideQnAPriceViewFactory implements Factory<QnAPriceContract.View> {
  private final QnAPriceModule module;

  public QnAPriceModule_ProvideQnAPriceViewFactory(QnAPriceModule module) {
      this.module = module;
  }

  @Override
  public QnAPriceContract.View get() {
      return provideInstance(module);
  }

  public static QnAPriceContract.View provideInstance(QnAPriceModule module) {
    // Only the module is needed, since the view was set when the module was constructed.
    return proxyProvideQnAPriceView(module);
  }

  public static QnAPriceModule_ProvideQnAPriceViewFactory create(QnAPriceModule module) {
    return new QnAPriceModule_ProvideQnAPriceViewFactory(module);
  }

  public static QnAPriceContract.View proxyProvideQnAPriceView(QnAPriceModule instance) {
    // Throws NullPointerException when the module holds a null view.
    return Preconditions.checkNotNull(instance.provideQnAPriceView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
