/*
 * Fragment-scoped Dagger component that injects YBInServiceFragment from AppComponent plus
 * YBInServiceModule, with the fragment's view supplied through its builder.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.YBInServiceModule;
import com.brivarex.doctor.service.mvp.contract.YBInServiceContract;
import com.brivarex.doctor.service.mvp.ui.service.YBInServiceFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = YBInServiceModule.class)
public interface YBInServiceComponent {
    void inject(YBInServiceFragment fragment);

    @Component.Builder
    interface Builder {

        /**
         * The passed view object becomes the binding for YBInServiceContract.View, shared by
         * everything built in this fragment's graph.
         */
        @BindsInstance
        Builder view(YBInServiceContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's build fails unless both view and appComponent have been set.
         */
        YBInServiceComponent build();
    }
}
