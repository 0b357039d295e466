/*
 * Maps AddChineseMedContract.Model to AddChineseMedModel for Dagger, using an abstract class
 * module that has no state.
 */
package com.brivarex.doctor.service.di.module

import com.brivarex.doctor.service.mvp.contract.AddChineseMedContract
import com.brivarex.doctor.service.mvp.model.AddChineseMedModel

import dagger.Binds
import dagger.Module

@Module
abstract class AddChineseMedModule {

    /**
     * Marking this internal limits the binding method to this Kotlin module.
     */
    @Binds
    internal abstract fun bindAddChineseMedModel(model: AddChineseMedModel): AddChineseMedContract.Model

}
