/*
 * Activity-scoped Dagger component that combines AppComponent's shared bindings with
 * SelectLabelDetailModule and uses them to fill the injected fields of SelectLabelDetailActivity.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.SelectLabelDetailModule;
import com.brivarex.doctor.service.mvp.ui.label.activity.SelectLabelDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectLabelDetailModule.class)
public interface SelectLabelDetailComponent {
    void inject(SelectLabelDetailActivity activity);
}
