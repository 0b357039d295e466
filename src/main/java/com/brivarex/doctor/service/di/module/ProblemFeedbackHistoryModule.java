/*
 * Keeps a ProblemFeedbackHistoryContract.View passed in at construction and offers it to Dagger.
 * It also offers ProblemFeedbackHistoryModel as the contract Model, with both bindings
 * activity-scoped.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackHistoryContract;
import com.brivarex.doctor.service.mvp.model.ProblemFeedbackHistoryModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ProblemFeedbackHistoryModule {
    /**
     * Set only by the constructor; providerView returns this same reference, null included.
     */
    private ProblemFeedbackHistoryContract.View mView;


    public ProblemFeedbackHistoryModule(ProblemFeedbackHistoryContract.View view){
        this.mView = view;
    }

    @Provides
    @ActivityScope
    public ProblemFeedbackHistoryContract.View providerView(){
        return this.mView;
    }

    @Provides
    @ActivityScope
    public ProblemFeedbackHistoryContract.Model providerModel(ProblemFeedbackHistoryModel model){
        return model;
    }
}
