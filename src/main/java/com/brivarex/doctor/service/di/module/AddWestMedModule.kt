/*
 * Binds AddWestMedModel to AddWestMedContract.Model; Dagger must be able to construct
 * AddWestMedModel itself for this binding to resolve.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.AddWestMedContract
import com.brivarex.doctor.service.mvp.model.AddWestMedModel

import dagger.Binds
import dagger.Module

@Module
abstract class AddWestMedModule {

    @Binds
    internal abstract fun bindAddWestMedModel(model: AddWestMedModel): AddWestMedContract.Model

}
