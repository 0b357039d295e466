/*
 * Binds HealthAccountModel to HealthAccountContract.Model, whose contract declares nothing beyond
 * IModel.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.HealthAccountContract
import com.brivarex.doctor.service.mvp.model.HealthAccountModel

import dagger.Binds
import dagger.Module

@Module
interface HealthAccountModule {

    @Binds
    fun bindHealthAccountModel(model: HealthAccountModel): HealthAccountContract.Model

}
