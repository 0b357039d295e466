/*
 * Provides the ServerConnection; because the method is marked @Singleton, Dagger creates it once
 * per component and then reuses it.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.app.websocket.ServerConnection;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * WebSocket相关对象
 */
@dagger.Module
public class WebsocketModule {

    /**
     * 构建ServerConnection进行与Server的连接
     */
    @Singleton
    @Provides
    public ServerConnection provideServerConnection() {
        // Each call builds a new connection object, so reuse depends entirely on the Singleton
        // scope.
        return new ServerConnection();
    }
}
