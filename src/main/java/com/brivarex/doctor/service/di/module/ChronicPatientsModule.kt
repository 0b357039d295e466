/*
 * Binds ChronicPatientsContract.Model to ChronicPatientsModel; this interface module holds only
 * the one abstract @Binds method.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.ChronicPatientsContract
import com.brivarex.doctor.service.mvp.model.ChronicPatientsModel

import dagger.Binds
import dagger.Module

@Module
interface ChronicPatientsModule {

    @Binds
    fun bindChronicPatientsModel(model: ChronicPatientsModel): ChronicPatientsContract.Model

}
