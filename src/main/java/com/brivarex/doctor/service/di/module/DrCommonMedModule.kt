/*
 * Binds DrCommonMedModel as the DrCommonMedContract.Model implementation; internal limits the
 * binding method to this Kotlin module.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.DrCommonMedContract
import com.brivarex.doctor.service.mvp.model.DrCommonMedModel

import dagger.Binds
import dagger.Module

@Module
abstract class DrCommonMedModule {

    @Binds
    internal abstract fun bindDrCommonMedModel(model: DrCommonMedModel):DrCommonMedContract.Model

}
