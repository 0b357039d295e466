/*
 * Declares an activity-scoped Dagger component that injects MyQRcodeActivity, using bindings from
 * AppComponent and from MyQRcodeModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.MyQRcodeModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyQRcodeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyQRcodeModule.class)
public interface MyQRcodeComponent {
    void inject(MyQRcodeActivity activity);
}
