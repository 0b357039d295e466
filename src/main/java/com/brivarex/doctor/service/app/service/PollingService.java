/*
 * Long-running background service that polls the server on RxJava timers and broadcasts the
 * results over EventBus. onStartCommand starts order-status polling every 15 seconds; it runs only
 * while DoctorHelper has doctor info, sends the last status search time, stores the new one and
 * posts the data under "polling_update_status". Detail-message polling runs every 10 seconds for
 * one consult id, in handlers subscribed to the tags "polling_detail_msg" and
 * "stop_polling_detail_msg", and posts results under "polling_update_detail_msg". Each timer's
 * Disposable is kept in a SparseArray keyed by polling type so it can be cancelled on its own.
 */
package com.brivarex.doctor.service.app.service;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.jess.arms.base.BaseService;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.di.component.DaggerPollingServiceComponent;
import com.brivarex.doctor.service.di.module.PollingServiceModule;
import com.brivarex.doctor.service.event.PollingDetailMsgEvent;
import com.brivarex.doctor.service.mvp.contract.PollingServiceContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.PollingLastTimeManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 轮询调度Service
 * <p>
 * 主页订单状态轮询：时间间隔为 15 秒，医生信息为空时跳过
 * <p>
 * 详情消息列表轮询：时间间隔为 10 秒
 */
public class PollingService extends BaseService {
    private static final String TAG = "PollingService";
    /**
     * 轮询类型，轮询订单状态
     */
    public static final int POLLING_STATUS = 2;
    /**
     * 轮询类型，轮询详情消息列表
     */
    public static final int POLLING_MSG = 1;

    @Inject
    PollingServiceContract.Model mModel;

    @Inject
    RxErrorHandler mRxErrorHandler;

    /**
     * Maps POLLING_STATUS and POLLING_MSG to the Disposable of their timer; an entry can remain
     * after disposal, which is why readers also check isDisposed.
     */
    private SparseArray<Disposable> mDisposableMap = new SparseArray<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens in onCreate, before any onStartCommand, so mModel is set before the
        // first poll is made.
        DaggerPollingServiceComponent.builder()
                .appComponent(MainApp.getInstance().getAppComponent())
                .pollingServiceModule(new PollingServiceModule())
                .build()
                .inject(this);
    }

    @Override
    public void init() {
        Log.i(TAG, "init: ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: ");
        startPollingStatus();
        // START_STICKY asks Android to recreate the service after it is killed, which calls
        // onStartCommand again and restarts status polling.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mDisposableMap != null) {
            // Both timers are cancelled before super.onDestroy, so they stop before the base class
            // finishes tearing the service down.
            dispose(POLLING_STATUS);
            dispose(POLLING_MSG);
            mDisposableMap.clear();
        }
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }

    /**
     * 轮询订单状态
     */
    public void startPollingStatus() {
        Disposable disposable = mDisposableMap.get(POLLING_STATUS);
        // A live status timer is kept, so repeated startService calls do not stack several
        // 15-second timers.
        if (disposable != null && !disposable.isDisposed()) {
            return;
        }

        Log.i(TAG, "startPollingStatus: restart polling status");
        // interval emits its first tick only after one full period, so the first status request
        // goes out 15 seconds after start, not at once.
        Observable.interval(15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(disposable1 -> {
                    // This runs during the subscribe call, so the map holds the new timer before
                    // the method returns and a second call already sees it as live.
                    addDispose(disposable1);
                    mDisposableMap.put(POLLING_STATUS, disposable1);
                })
                .filter(t -> {
                    DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
                    Log.i(TAG, "test: " + doctorInfo);
                    // Ticks without doctor info are dropped, but the timer keeps running, so
                    // polling resumes on its own once doctor info is present.
                    return doctorInfo != null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(tick -> {
                    String statusLastTime = PollingLastTimeManager.getInstance().getLastStatusTime();
                    // A null stored time is sent as "", so the request never carries null.
                    statusLastTime = TextUtils.isEmpty(statusLastTime) ? "" : statusLastTime;
                    return Observable.just(statusLastTime);
                })
                .observeOn(Schedulers.io())
                .flatMap(lastSearchTime -> mModel.pollingStatus(lastSearchTime)
                        .doOnError(throwable -> {
                            // A failed request is logged and turned into an empty result inside
                            // flatMap, so one network error skips that tick instead of ending the
                            // whole interval.
                            throwable.printStackTrace();
                            Log.i(TAG, "accept: 首页状态 轮询异常");
                        })
                        .onErrorResumeNext(Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResp -> {
                    if (baseResp.isSuccess()) {
                        Log.i(TAG, "onNext: 修改状态");
                        // The server's last_search_time is saved before posting, so the next tick
                        // sends it as the last search time.
                        PollingLastTimeManager.getInstance().setLastStatusTime(baseResp.getData().getLast_search_time());
                        EventBus.getDefault().post(baseResp.getData(), "polling_update_status");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Log.i(TAG, "accept: 首页状态 轮询异常");
                });
    }

    /**
     * 开始轮询消息列表，开始前先停止之前的消息轮询
     *
     * @param pollingDetailMsgEvent
     */
    @Subscriber(tag = "polling_detail_msg", mode = ThreadMode.POST)
    public void startPollingDetailMsg(PollingDetailMsgEvent pollingDetailMsgEvent) {
        // Any running message timer is stopped first, so switching to another consult replaces the
        // old poll instead of running two.
        stopPollingDetailMsg(pollingDetailMsgEvent);
        Observable.interval(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(disposable -> {
                    addDispose(disposable);
                    mDisposableMap.put(POLLING_MSG, disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(tick -> {
                    // The detail time is read again on the main thread at every tick, so a value
                    // changed between ticks is used by the next request.
                    String detailMsgTime = PollingLastTimeManager.getInstance().getDetailLastMsgTime();
                    return Observable.just(detailMsgTime);
                })
                .observeOn(Schedulers.io())
                .flatMap(lastPollingTime -> mModel.pollingMsgList(pollingDetailMsgEvent.getConsultId(), lastPollingTime)
                        .doOnError(throwable -> Log.i(TAG, "accept: 详情界面，轮询异常"))
                        .onErrorResumeNext(Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResp -> {
                    // Only successful responses are posted; an unsuccessful one only logs its
                    // message, and polling goes on at the next tick.
                    if (baseResp.isSuccess()) {
                        Log.i(TAG, "onNext: 刷新列表数据");
                        EventBus.getDefault().post(baseResp.getData(), "polling_update_detail_msg");
                    } else {
                        Log.i(TAG, "onNext: " + baseResp.getMsg());
                    }
                }, throwable -> {
                    // Request errors are skipped inside flatMap; other errors are only logged here.
                    Log.i(TAG, "accept: 详情界面，轮询异常");
                });
    }

    /**
     * 结束轮询消息
     *
     * @param pollingDetailMsgEvent
     */
    @Subscriber(tag = "stop_polling_detail_msg", mode = ThreadMode.POST)
    public void stopPollingDetailMsg(PollingDetailMsgEvent pollingDetailMsgEvent) {
        // The event argument is not used; only the message timer is cancelled, and status polling
        // keeps running.
        dispose(POLLING_MSG);
    }

    /**
     * 卸载某个disposable
     *
     * @param pollingStatus
     */
    private void dispose(int pollingStatus) {
        Disposable disposableStatus = mDisposableMap.get(pollingStatus);
        if (disposableStatus != null && !disposableStatus.isDisposed()) {
            // The timer is disposed and then taken out of the inherited mCompositeDisposable with
            // delete, which removes it without disposing it a second time.
            disposableStatus.dispose();
            mCompositeDisposable.delete(disposableStatus);
        }

    }
}
