/*
 * Binds ChronicPatientSearchModel to ChronicPatientSearchContract.Model, so any component that
 * installs this module resolves the search model through the interface.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.ChronicPatientSearchContract
import com.brivarex.doctor.service.mvp.model.ChronicPatientSearchModel

import dagger.Binds
import dagger.Module

@Module
interface ChronicPatientSearchModule {

    @Binds
    fun bindChronicPatientSearchModel(model: ChronicPatientSearchModel): ChronicPatientSearchContract.Model

}
