/*
 * Dagger component in activity scope that injects ConsultRpEditActivity, combining AppComponent's
 * shared bindings with those of ConsultRpEditModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.ConsultRpEditModule;
import com.brivarex.doctor.service.mvp.contract.ConsultRpEditContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultRpEditActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {ConsultRpEditModule.class})
public interface ConsultRpEditComponent {
    void inject(ConsultRpEditActivity activity);


            @Component.Builder
            public interface Builder {
                /**
                 * The builder binds the supplied view as an instance, and Dagger's build fails
                 * unless both the view and the AppComponent were given.
                 */
                @BindsInstance
                Builder view(ConsultRpEditContract.View view);

                Builder appComponent(AppComponent appComponent);

                ConsultRpEditComponent build();
            }
}
