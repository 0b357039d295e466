/*
 * The two states a connection can be in, as passed to status callbacks.
 */
package com.brivarex.doctor.service.app.websocket;

public enum ConnectionStatus {
    DISCONNECTED, CONNECTED;
}
