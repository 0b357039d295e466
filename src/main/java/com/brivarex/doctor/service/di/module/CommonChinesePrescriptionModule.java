/*
 * Maps CommonChinesePrescriptionContract.Model onto CommonChinesePrescriptionModel; the abstract
 * @Binds method has no body, so Dagger must build that class itself.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.CommonChinesePrescriptionContract;
import com.brivarex.doctor.service.mvp.model.CommonChinesePrescriptionModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommonChinesePrescriptionModule {
    @Binds
    abstract CommonChinesePrescriptionContract.Model bindCommonChinesePrescriptionModel(CommonChinesePrescriptionModel model);
}
