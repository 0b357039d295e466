/*
 * Tells Dagger to satisfy requests for ChineseMedRpEditActivityContract.Model with
 * ChineseMedRpEditActivityModel, which Dagger must be able to construct on its own.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ChineseMedRpEditActivityContract;
import com.brivarex.doctor.service.mvp.model.ChineseMedRpEditActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ChineseMedRpEditActivityModule {

    @Binds
    abstract ChineseMedRpEditActivityContract.Model bindChineseMedRpEditActivityModel(ChineseMedRpEditActivityModel model);

}
