/*
 * Dagger members injector for QnAPriceActivity. It is built around a presenter provider; on
 * injectMembers it fetches a presenter from that provider and hands it to the base activity's
 * injector, which fills the activity's mPresenter field. Each injection asks the provider again.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.QnAPricePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QnAPriceActivity_MembersInjector implements MembersInjector<QnAPriceActivity> {
  private final Provider<QnAPricePresenter> mPresenterProvider;

  public QnAPriceActivity_MembersInjector(Provider<QnAPricePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QnAPriceActivity> create(
      Provider<QnAPricePresenter> mPresenterProvider) {
    return new QnAPriceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QnAPriceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
