/*
 * Supplies the activity-scoped bindings for problem feedback. It returns the View given at
 * construction and binds the Model interface to an injected ProblemFeedbackModel.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackContract;
import com.brivarex.doctor.service.mvp.model.ProblemFeedbackModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ProblemFeedbackModule {
    /**
     * Returned unchanged by providerView(), so a null value here fails the factory's not-null
     * check.
     */
    private ProblemFeedbackContract.View mView;

    public ProblemFeedbackModule(ProblemFeedbackContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    public ProblemFeedbackContract.View providerView() {
        return this.mView;
    }

    @ActivityScope
    @Provides
    public ProblemFeedbackContract.Model providerModel(ProblemFeedbackModel model) {
        return model;
    }
}
