/*
 * Injects ProblemFeedbackHistoryActivity at activity scope; Dagger's default builder needs the
 * AppComponent dependency before build(), and ProblemFeedbackHistoryModule contributes the
 * screen's bindings.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.ProblemFeedbackHistoryModule;
import com.brivarex.doctor.service.mvp.ui.mine.activity.ProblemFeedbackHistoryActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ProblemFeedbackHistoryModule.class)
public interface ProblemFeedbackHistoryComponent {
    void inject(ProblemFeedbackHistoryActivity activity);
}
