/*
 * Binds PrescriptionSumContract.Model to PrescriptionSumModel, so requests for the contract
 * interface receive the PrescriptionSumModel instance.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.PrescriptionSumContract;
import com.brivarex.doctor.service.mvp.model.PrescriptionSumModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PrescriptionSumModule {

    @Binds
    abstract PrescriptionSumContract.Model bindConsultSumModel(PrescriptionSumModel consultSumModel);
}
