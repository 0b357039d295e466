/*
 * Binds the PrescriptionPaySumContract.Model interface to PrescriptionPaySumModel, so any request
 * for the contract receives that class's instance from Dagger.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PrescriptionPaySumContract;
import com.brivarex.doctor.service.mvp.model.PrescriptionPaySumModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PrescriptionPaySumModule {

    @Binds
    abstract PrescriptionPaySumContract.Model bindConsultSumModel(PrescriptionPaySumModel prescriptionPaySumModel);
}
