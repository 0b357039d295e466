package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SplashContract;
import com.brivarex.doctor.service.mvp.model.SplashModel;

import dagger.Binds;

@dagger.Module
public abstract class SplashModule {
    /**
     * Binds SplashModel to the contract, so SplashModel must itself be injectable.
     */
    @Binds
    abstract SplashContract.Model bindSplashModel(SplashModel model);
}
