/*
 * Binds MedGuideAddMedicineContract.Model to the MedGuideAddMedicineModel implementation, so
 * callers that ask for the contract receive that class.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.MedGuideAddMedicineContract;
import com.brivarex.doctor.service.mvp.model.MedGuideAddMedicineModel;

import dagger.Binds;

@dagger.Module
public abstract class MedGuideAddMedicineModule {
    @Binds
    abstract MedGuideAddMedicineContract.Model bindMedGuideAddMedicineModel(MedGuideAddMedicineModel model);
}
