/*
 * Lets Dagger satisfy any request for ChronicPatientListContract.Model with a
 * ChronicPatientListModel instance, with no provider method body needed.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.ChronicPatientListContract
import com.brivarex.doctor.service.mvp.model.ChronicPatientListModel

import dagger.Binds
import dagger.Module

@Module
interface ChronicPatientListModule {

    @Binds
    fun bindChronicPatientListModel(model: ChronicPatientListModel): ChronicPatientListContract.Model

}
