/*
 * Declares an activity-scoped Dagger component that injects MyOrderActivity, using bindings from
 * AppComponent and from MyOrderModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.MyOrderModule;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MyOrderActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyOrderModule.class)
public interface MyOrderComponent {
    void inject(MyOrderActivity activity);
}
