/*
 * Keeps the view passed at construction and supplies it, with PendingReplyModel as the contract
 * model, to a fragment-scoped Dagger graph.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.mvp.contract.PendingReplyContract;
import com.brivarex.doctor.service.mvp.model.PendingReplyModel;

import dagger.Module;
import dagger.Provides;

/**
 * 描述：待回复
 */
@Module
public class PendingReplyModule {
    /**
     * Set only by the constructor; a null here makes the view factory's null check throw on first
     * request.
     */
    private PendingReplyContract.View view;

    public PendingReplyModule(PendingReplyContract.View view){
        this.view = view;
    }

    @FragmentScope
    @Provides
    PendingReplyContract.View providePeddingReplyView(){
        return this.view;
    }

    @FragmentScope
    @Provides
    PendingReplyContract.Model providePeddingReplyModel(PendingReplyModel model){
        return model;
    }
}
