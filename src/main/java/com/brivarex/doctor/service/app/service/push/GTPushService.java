/*
 * Subclasses the push SDK's PushService and adds no behaviour of its own.
 */
package com.brivarex.doctor.service.app.service.push;

import com.igexin.sdk.PushService;

public class GTPushService extends PushService {
    public GTPushService() {

    }
}
