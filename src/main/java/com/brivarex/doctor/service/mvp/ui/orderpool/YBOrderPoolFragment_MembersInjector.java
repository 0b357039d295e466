/*
 * Dagger members injector for YBOrderPoolFragment. injectMembers obtains a YBOrderPoolPresenter
 * from the provider passed at construction and hands it to the base fragment injector, which sets
 * it as the fragment's presenter. The static create method simply wraps that constructor.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.YBOrderPoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YBOrderPoolFragment_MembersInjector implements MembersInjector<YBOrderPoolFragment> {
  private final Provider<YBOrderPoolPresenter> mPresenterProvider;

  public YBOrderPoolFragment_MembersInjector(Provider<YBOrderPoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YBOrderPoolFragment> create(
      Provider<YBOrderPoolPresenter> mPresenterProvider) {
    return new YBOrderPoolFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YBOrderPoolFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
