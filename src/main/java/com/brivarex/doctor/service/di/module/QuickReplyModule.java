/*
 * Offers the QuickReplyContract.View given at construction, and QuickReplyModel as the contract
 * Model, to Dagger under ActivityScope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.QuickReplyContract;
import com.brivarex.doctor.service.mvp.model.QuickReplyModel;

import dagger.Module;
import dagger.Provides;

@Module
public class QuickReplyModule {

    /**
     * Assigned once in the constructor; provideQuickReplayView returns it as is.
     */
    private QuickReplyContract.View view;

    public QuickReplyModule(QuickReplyContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    QuickReplyContract.View provideQuickReplayView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    QuickReplyContract.Model provideQuickReplayModel(QuickReplyModel model){
        return model;
    }
}
