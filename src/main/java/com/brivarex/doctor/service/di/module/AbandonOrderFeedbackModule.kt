/*
 * Binds AbandonOrderFeedbackModel as the implementation Dagger injects for
 * AbandonOrderFeedbackContract.Model, so presenters depend on the interface alone.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.AbandonOrderFeedbackContract
import com.brivarex.doctor.service.mvp.model.AbandonOrderFeedbackModel

import dagger.Binds
import dagger.Module

@Module
interface AbandonOrderFeedbackModule {

    @Binds
    fun bindAbandonOrderFeedbackModel(model: AbandonOrderFeedbackModel): AbandonOrderFeedbackContract.Model

}
