/*
 * Wires ProductDetailActivity at activity scope from AppComponent and ProductDetailModule; the
 * activity's contract view goes in through the builder, after which inject populates the activity.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.ProductDetailModule;
import com.brivarex.doctor.service.mvp.contract.ProductDetailContract;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ProductDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ProductDetailModule.class)
public interface ProductDetailComponent {
    void inject(ProductDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view becomes injectable in this graph; a missing view or appComponent makes build()
         * throw IllegalStateException.
         */
        @BindsInstance
        Builder view(ProductDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        ProductDetailComponent build();
    }
}
