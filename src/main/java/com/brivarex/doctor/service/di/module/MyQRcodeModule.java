/*
 * Stores the view handed to its constructor and supplies it, together with MyQRcodeModel as the
 * contract model, to an activity-scoped Dagger graph.
 */
package com.brivarex.doctor.service.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.mvp.contract.MyQRcodeContract;
import com.brivarex.doctor.service.mvp.model.MyQRcodeModel;

import dagger.Module;
import dagger.Provides;

/**
 * 描述：生成二维码
 */


@Module
public class MyQRcodeModule {

    /**
     * Assigned only by the constructor, so the module must be created with the view before the
     * component is built.
     */
    private MyQRcodeContract.View view;

    /**
     * 构建MyQRcodeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyQRcodeModule(MyQRcodeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyQRcodeContract.View provideMyQRcodeActivityView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MyQRcodeContract.Model provideMyQRcodeActivityModel(MyQRcodeModel model) {
        return model;
    }
}
