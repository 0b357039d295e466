/*
 * Exposes a QnAPriceContract.View fixed at construction, and QnAPriceModel as the contract Model,
 * to Dagger under ActivityScope.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.QnAPriceContract;
import com.brivarex.doctor.service.mvp.model.QnAPriceModel;

import dagger.Module;
import dagger.Provides;

@Module
public class QnAPriceModule {

    /**
     * Written only by the constructor and returned as is by provideQnAPriceView.
     */
    private QnAPriceContract.View view;

    public QnAPriceModule(QnAPriceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    QnAPriceContract.View provideQnAPriceView(){
        return this.view;
    }

    @ActivityScope
    @Provides
    QnAPriceContract.Model provideQnAPriceModel(QnAPriceModel model){
        return model;
    }
}
