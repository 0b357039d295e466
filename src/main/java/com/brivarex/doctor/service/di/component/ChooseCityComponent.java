/*
 * Dagger component in activity scope that injects ChooseCityActivity from AppComponent bindings
 * and ChooseCityModule.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.ChooseCityModule;
import com.brivarex.doctor.service.mvp.contract.ChooseCityContract;
import com.brivarex.doctor.service.mvp.ui.choosecity.ChooseCityActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(
        dependencies = AppComponent.class,
        modules = {ChooseCityModule.class})
public interface ChooseCityComponent {
    void inject(ChooseCityActivity activity);


            @Component.Builder
            public interface Builder {
                /**
                 * The builder binds the view instance into the graph, and Dagger's build rejects a
                 * call where the view or the AppComponent was not set.
                 */
                @BindsInstance
                Builder view(ChooseCityContract.View view);

                Builder appComponent(AppComponent appComponent);

                ChooseCityComponent build();
            }
}
