/*
 * Declares an activity-scoped Dagger component that injects MyIncomeActivity, taking bindings from
 * AppComponent and MyIncomeModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.MyIncomeModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyIncomeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyIncomeModule.class)
public interface MyIncomeComponent {
    void inject(MyIncomeActivity activity);
}
