// Stand-in for AndroidEventBus (org.simple.eventbus): delivery thread of a subscriber.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
