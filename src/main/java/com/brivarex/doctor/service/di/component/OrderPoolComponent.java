/*
 * Wires OrderPoolFragment at fragment scope from AppComponent plus OrderPoolModule, with the
 * fragment's view handed in through a custom builder.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.brivarex.doctor.service.di.module.OrderPoolModule;
import com.brivarex.doctor.service.mvp.contract.OrderPoolContract;
import com.brivarex.doctor.service.mvp.ui.orderpool.OrderPoolFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = OrderPoolModule.class)
public interface OrderPoolComponent {
    void inject(OrderPoolFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view instance is bound straight into the graph; build() throws IllegalStateException
         * if it or appComponent was never set.
         */
        @BindsInstance
        Builder view(OrderPoolContract.View view);

        Builder appComponent(AppComponent appComponent);

        OrderPoolComponent build();
    }
}
