/*
 * Dagger component bound to one activity's lifetime that pulls shared bindings from AppComponent
 * plus SelectLabelModule and fills the injected fields of SelectLabelActivity.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.SelectLabelModule;
import com.brivarex.doctor.service.mvp.ui.label.activity.SelectLabelActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectLabelModule.class)
public interface SelectLabelComponent {
    void inject(SelectLabelActivity activity);
}
