/*
 * Empty base type that connection status events such as the open event extend.
 */
package com.brivarex.doctor.service.app.websocket.event;

public class StatusChangeEvent {
}
