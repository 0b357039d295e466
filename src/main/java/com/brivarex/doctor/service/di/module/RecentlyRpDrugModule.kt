/*
 * Maps RecentlyRpDrugContract.Model to RecentlyRpDrugModel so Dagger can inject the model that
 * fetches recent prescription details by ID card number.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.RecentlyRpDrugContract
import com.brivarex.doctor.service.mvp.model.RecentlyRpDrugModel

import dagger.Binds
import dagger.Module

@Module
abstract class RecentlyRpDrugModule {

    @Binds
    internal abstract fun bindRecentlyRpDrugModel(model: RecentlyRpDrugModel): RecentlyRpDrugContract.Model

}
