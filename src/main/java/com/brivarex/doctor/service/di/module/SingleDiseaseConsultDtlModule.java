/*
 * Binds SingleDiseaseConsultDtlContract.Model to SingleDiseaseConsultDtlModel, so wherever the
 * Model interface is injected Dagger supplies that implementation.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SingleDiseaseConsultDtlContract;
import com.brivarex.doctor.service.mvp.model.SingleDiseaseConsultDtlModel;

import dagger.Binds;

@dagger.Module
public abstract class SingleDiseaseConsultDtlModule {
    @Binds
    abstract SingleDiseaseConsultDtlContract.Model bindSingleDiseaseConsultDtlModel(SingleDiseaseConsultDtlModel model);
}
