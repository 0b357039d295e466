/*
 * Dagger members injector for QuickLoginActivity. Each injectMembers call takes a presenter from
 * the provider and passes it to the base activity's injector, which stores it in mPresenter.
 * Whether each call yields a new instance depends on how the provider is scoped.
 */
package com.brivarex.doctor.service.mvp.ui.login.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.brivarex.doctor.service.mvp.presenter.QuickLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLoginActivity_MembersInjector implements MembersInjector<QuickLoginActivity>
{
    private final Provider<QuickLoginPresenter> mPresenterProvider;

    public QuickLoginActivity_MembersInjector(Provider<QuickLoginPresenter> mPresenterProvider)
    {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * A factory form of the constructor, so callers can hold the result as a MembersInjector.
     */
    public static MembersInjector<QuickLoginActivity> create(Provider<QuickLoginPresenter> mPresenterProvider)
    {
        return new QuickLoginActivity_MembersInjector(mPresenterProvider);
    }


    public void injectMembers(QuickLoginActivity instance)
    {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
