/*
 * Injects QnAPriceActivity at activity scope from AppComponent and QnAPriceModule; the
 * AppComponent dependency must be set on the default builder before build().
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.QnAPriceModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.QnAPriceActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = QnAPriceModule.class)
public interface QnAPriceComponent {
    void inject(QnAPriceActivity activity);
}
