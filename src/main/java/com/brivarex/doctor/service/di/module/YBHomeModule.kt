/*
 * Resolves YBHomeContract.Model to YBHomeModel whenever Dagger builds something that needs
 * YBHomeContract.Model.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.YBHomeContract
import com.brivarex.doctor.service.mvp.model.YBHomeModel

import dagger.Binds
import dagger.Module

@Module
interface YBHomeModule {

    @Binds
    fun bindYBHomeModel(model: YBHomeModel): YBHomeContract.Model

}
