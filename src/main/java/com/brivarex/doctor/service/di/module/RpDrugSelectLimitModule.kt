/*
 * Binds RpDrugSelectLimitModel as RpDrugSelectLimitContract.Model; that Model interface is empty,
 * so this binding supplies only the IModel base.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.RpDrugSelectLimitContract
import com.brivarex.doctor.service.mvp.model.RpDrugSelectLimitModel

import dagger.Binds
import dagger.Module

@Module
abstract class RpDrugSelectLimitModule {

    @Binds
    internal abstract fun bindRpDrugSelectLimitModel(model: RpDrugSelectLimitModel): RpDrugSelectLimitContract.Model

}
