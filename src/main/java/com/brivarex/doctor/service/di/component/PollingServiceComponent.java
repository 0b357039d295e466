/*
 * Injects PollingService under the app's own ServiceScope, so service-scoped bindings in
 * PollingServiceModule live once per component built, with app-wide bindings taken from
 * AppComponent.
 */
package com.brivarex.doctor.service.di.component;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.app.service.PollingService;
import com.brivarex.doctor.service.di.module.PollingServiceModule;
import com.brivarex.doctor.service.di.scope.ServiceScope;

import dagger.Component;

@ServiceScope
@Component(dependencies = AppComponent.class, modules = PollingServiceModule.class)
public interface PollingServiceComponent {
    void inject(PollingService service);
}
