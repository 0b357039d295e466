/*
 * Binds SignatureContract.Model to SignatureModel, so any request for the Model interface receives
 * a SignatureModel built by Dagger.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.SignatureContract;
import com.brivarex.doctor.service.mvp.model.SignatureModel;

import dagger.Binds;

@dagger.Module
public abstract class SignatureModule {
    @Binds
    abstract SignatureContract.Model bindSignatureModel(SignatureModel model);
}
