/*
 * Wraps an RxJava PublishSubject as an event bus. ServerConnection posts with send, and each
 * subscriber sees only the events emitted after it subscribed.
 */
package com.brivarex.doctor.service.app.websocket;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class WebSocketBus {
    private final PublishSubject<Object> _bus = PublishSubject.create();
    //只暴露observable, 事件只能通过send发送

    public Observable<Object> asObservable() {
        return _bus;
    }

    //发送事件时，Rxjava自动寻找被订阅的地方进行处理
    public void send(Object o) {
        _bus.onNext(o);
    }
}
