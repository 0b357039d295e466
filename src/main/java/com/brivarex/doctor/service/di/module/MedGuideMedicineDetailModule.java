/*
 * Binds MedGuideMedicineDetailContract.Model to MedGuideMedicineDetailModel, so requests for the
 * contract type are served by that implementation.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MedGuideMedicineDetailContract;
import com.brivarex.doctor.service.mvp.model.MedGuideMedicineDetailModel;

import dagger.Binds;

@dagger.Module
public abstract class MedGuideMedicineDetailModule {
    @Binds
    abstract MedGuideMedicineDetailContract.Model bindMedGuideMedicineDetailModel(MedGuideMedicineDetailModel model);
}
