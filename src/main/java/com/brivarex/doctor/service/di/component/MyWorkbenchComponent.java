/*
 * Declares an activity-scoped Dagger component that injects MyWorkbenchActivity, using bindings
 * from AppComponent and from MyWorkbenchModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.MyWorkbenchModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyWorkbenchActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyWorkbenchModule.class)
public interface MyWorkbenchComponent {
    void inject(MyWorkbenchActivity activity);
}
