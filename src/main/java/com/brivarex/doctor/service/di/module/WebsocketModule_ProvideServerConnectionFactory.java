/*
 * Produces ServerConnection. get() goes through provideInstance to proxyProvideServerConnection,
 * which calls the module's provideServerConnection. The factory keeps no instance, so each get()
 * on it builds a new connection.
 */
package com.brivarex.doctor.service.di.module;

import com.brivarex.doctor.service.app.websocket.ServerConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebsocketModule_ProvideServerConnectionFactory implements Factory<ServerConnection> {
  private final WebsocketModule module;

  public WebsocketModule_ProvideServerConnectionFactory(WebsocketModule module) {
    this.module = module;
  }

  @Override
  public ServerConnection get() {
    return provideInstance(module);
  }

  public static ServerConnection provideInstance(WebsocketModule module) {
    return proxyProvideServerConnection(module);
  }

  public static WebsocketModule_ProvideServerConnectionFactory create(WebsocketModule module) {
    return new WebsocketModule_ProvideServerConnectionFactory(module);
  }

  public static ServerConnection proxyProvideServerConnection(WebsocketModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideServerConnection(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
