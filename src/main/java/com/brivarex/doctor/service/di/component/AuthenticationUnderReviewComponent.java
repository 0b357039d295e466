/*
 * Activity-scoped Dagger component that fills AuthenticationUnderReviewActivity's injected fields
 * from AppComponent and AuthenticationUnderReviewModule, using a generated default builder.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.AuthenticationUnderReviewModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.AuthenticationUnderReviewActivity;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {AuthenticationUnderReviewModule.class})
public interface AuthenticationUnderReviewComponent {
    void inject(AuthenticationUnderReviewActivity activity);
}
