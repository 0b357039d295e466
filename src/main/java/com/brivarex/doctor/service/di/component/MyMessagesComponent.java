/*
 * Declares an activity-scoped Dagger component that injects MyMessagesActivity, taking bindings
 * from AppComponent and MyMessagesModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.MyMessagesModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.MyMessagesActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyMessagesModule.class)
public interface MyMessagesComponent {
    void inject(MyMessagesActivity activity);
}
