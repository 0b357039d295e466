/*
 * Maps ConsultRpPreviewContract.Model to ConsultRpPreviewModel for injection; that Model declares
 * no methods, so the binding supplies only an IModel.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.ConsultRpPreviewContract
import com.brivarex.doctor.service.mvp.model.ConsultRpPreviewModel

import dagger.Binds
import dagger.Module

@Module
abstract class ConsultRpPreviewModule {

    @Binds
    internal abstract fun bindConsultRpPreviewModel(model: ConsultRpPreviewModel): ConsultRpPreviewContract.Model

}
