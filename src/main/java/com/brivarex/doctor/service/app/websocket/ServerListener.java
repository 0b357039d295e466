/*
 * Callback contract for receiving raw message text and changes in connection status.
 */
package com.brivarex.doctor.service.app.websocket;

public interface ServerListener {
    void onNewMessage(String message);

    void onStatusChange(ConnectionStatus status);
}
