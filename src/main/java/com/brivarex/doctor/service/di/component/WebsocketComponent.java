/*
 * Singleton-scoped Dagger component built only from WebsocketModule, without the AppComponent
 * dependency that the screen components use.
 */
package com.brivarex.doctor.service.di.component;

import android.app.Application;

import com.brivarex.doctor.service.di.module.WebsocketModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = WebsocketModule.class)
public interface WebsocketComponent {
    void inject(Application app);
}
