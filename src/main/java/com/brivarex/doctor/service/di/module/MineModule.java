/*
 * Provides MineContract's view, held from the constructor, and its model, the MineModel Dagger
 * constructs; with no no-argument constructor, the module must be passed to the component builder.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.mvp.contract.MineContract;
import com.brivarex.doctor.service.mvp.model.MineModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {
    private MineContract.View view;

    public MineModule(MineContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    MineContract.View provideMineView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    MineContract.Model provideMineModel(MineModel model) {
        return model;
    }
}
