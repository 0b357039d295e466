/*
 * A Dagger component scoped per activity that fills ProblemFeedbackActivity's injected fields from
 * ProblemFeedbackModule together with the bindings that AppComponent shares.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.ProblemFeedbackModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.ProblemFeedbackActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ProblemFeedbackModule.class, dependencies = AppComponent.class)
public interface ProblemFeedbackComponent {
    void inject(ProblemFeedbackActivity activity);
}
