/*
 * Dagger module for the invite-download screen. It stores the View passed to its constructor and
 * provides it, together with an injected InviteDownloadModel, as contract types scoped to
 * ActivityScope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.InviteDownloadContract;
import com.brivarex.doctor.service.mvp.model.InviteDownloadModel;

import dagger.Provides;

@dagger.Module
public class InviteDownloadModule {
    private InviteDownloadContract.View view;

    /**
     * 构建InviteDownloadModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public InviteDownloadModule(InviteDownloadContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    InviteDownloadContract.View provideInviteDownloadView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    InviteDownloadContract.Model provideInviteDownloadModel(InviteDownloadModel model) {
        // Only widens the injected InviteDownloadModel to the contract type; nothing is built
        // here.
        return model;
    }
}
