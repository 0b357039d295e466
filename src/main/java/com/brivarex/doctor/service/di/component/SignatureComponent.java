/*
 * Activity-scoped Dagger component that injects SignatureActivity from AppComponent plus
 * SignatureModule, with the screen's view supplied through its builder rather than a module.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.brivarex.doctor.service.di.module.SignatureModule;
import com.brivarex.doctor.service.mvp.contract.SignatureContract;
import com.brivarex.doctor.service.mvp.ui.signature.activity.SignatureActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SignatureModule.class)
public interface SignatureComponent {
    void inject(SignatureActivity activity);

    @Component.Builder
    interface Builder {

        /**
         * The view object passed here becomes the binding itself and is injected wherever
         * SignatureContract.View is requested.
         */
        @BindsInstance
        Builder view(SignatureContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's build fails unless both view and appComponent were set beforehand.
         */
        SignatureComponent build();
    }
}
