/*
 * Dagger members injector for YBaseActivity, which sets the presenter by passing a presenter from
 * the provider to the framework's BaseActivity injector. The create factory just wraps the
 * provider; each injectMembers call asks the provider again.
 */
package com.brivarex.doctor.service.app.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<YBaseActivity<P>> {
    private final Provider<P> mPresenterProvider;

    public YBaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<YBaseActivity<P>> create(
            Provider<P> mPresenterProvider) {
        return new YBaseActivity_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(YBaseActivity<P> instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
