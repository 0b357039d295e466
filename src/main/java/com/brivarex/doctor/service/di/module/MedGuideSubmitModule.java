/*
 * Binds MedGuideSubmitContract.Model to MedGuideSubmitModel, so requests for the contract are
 * filled by that class.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MedGuideSubmitContract;
import com.brivarex.doctor.service.mvp.model.MedGuideSubmitModel;

import dagger.Binds;

@dagger.Module
public abstract class MedGuideSubmitModule {
    @Binds
    abstract MedGuideSubmitContract.Model bindMedGuideSubmitModel(MedGuideSubmitModel model);
}
