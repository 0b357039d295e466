/*
 * Dagger members injector for YBaseDialogFragment that writes a presenter from the provider
 * straight into the protected mPresenter field. The create factory wraps the provider, and
 * injectMembers asks it for a presenter on each call. The static injectMPresenter sets the field
 * without needing an injector instance.
 */
package com.brivarex.doctor.service.app.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YBaseDialogFragment_MembersInjector<P extends IPresenter>
        implements MembersInjector<YBaseDialogFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public YBaseDialogFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<YBaseDialogFragment<P>> create(
            Provider<P> mPresenterProvider) {
        return new YBaseDialogFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(YBaseDialogFragment<P> instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IPresenter> void injectMPresenter(
            YBaseDialogFragment<P> instance, P mPresenter) {
        // Direct field write, possible because this class shares the package with the protected
        // field; a null presenter is stored as is.
        instance.mPresenter = mPresenter;
    }
}
