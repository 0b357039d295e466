/*
 * Binds FinishedOrderContract.Model to FinishedOrderModel, which supplies the paged finished-order
 * list.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.FinishedOrderContract
import com.brivarex.doctor.service.mvp.model.FinishedOrderModel

import dagger.Binds
import dagger.Module

@Module
interface FinishedOrderModule {

    @Binds
    fun bindFinishedOrderModel(model: FinishedOrderModel): FinishedOrderContract.Model

}
