/*
 * Binds RpPreviewContract.Model to RpPreviewModel, which answers the Boolean flag queries made for
 * each consult.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.RpPreviewContract
import com.brivarex.doctor.service.mvp.model.RpPreviewModel

import dagger.Binds
import dagger.Module

@Module
abstract class RpPreviewModule {

    @Binds
    internal abstract fun bindRpPreviewModel(model: RpPreviewModel): RpPreviewContract.Model

}
