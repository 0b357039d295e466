/*
 * Binds ProductDetailContract.Model to ProductDetailModel, so requests for the contract interface
 * receive the ProductDetailModel from Dagger.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.mvp.contract.ProductDetailContract;
import com.brivarex.doctor.service.mvp.model.ProductDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProductDetailModule {
    @Binds
    abstract ProductDetailContract.Model bindProductDetailModel(ProductDetailModel productDetailModel);
}
