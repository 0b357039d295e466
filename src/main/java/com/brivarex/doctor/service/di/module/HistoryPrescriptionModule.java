/*
 * Binds HistoryPrescriptionContract.Model to HistoryPrescriptionModel, which Dagger builds on its
 * own whenever the interface is requested.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.HistoryPrescriptionContract;
import com.brivarex.doctor.service.mvp.model.HistoryPrescriptionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HistoryPrescriptionModule {

    @Binds
    abstract HistoryPrescriptionContract.Model bindHistoryPrescriptionModel(HistoryPrescriptionModel model);

}
