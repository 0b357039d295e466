/*
 * Runs a call as an Android service: it joins an RTC channel and shows the call in a floating
 * window that sits over other apps. Each start command rereads the window sizes and role flags
 * from RtcEngine and rebuilds the window through createFloatView; the isStarted flag makes sure
 * the channel is joined and the heartbeat started only once. The nested listener and receiver
 * classes hold the service through weak references and call back into it for engine errors, remote
 * hang-up, remote tracks and local stop broadcasts. kill() stops the service, and onDestroy then
 * disposes the streams, removes the window and leaves the channel.
 */
package com.norvidor.libraryrtc.mvp.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alivc.rtc.AliRtcAuthInfo
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngineEventListener
import com.alivc.rtc.AliRtcEngineNotify
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.Constant
import com.norvidor.libraryrtc.data.entity.ChannelInfo
import com.norvidor.libraryrtc.data.net.RetrofitManager
import com.norvidor.libraryrtc.data.net.request.HeartBeatRequest
import com.norvidor.libraryrtc.utils.AliRtcEngineHelper
import com.norvidor.libraryrtc.utils.ToastUtils
import com.norvidor.libraryrtc.utils.dp
import com.norvidor.libraryrtc.widget.TimerTextView
import com.norvidor.libraryrtc.widget.floatwindow.FloatWindow
import com.norvidor.libraryrtc.widget.floatwindow.PermissionListener
import com.norvidor.libraryrtc.widget.floatwindow.ViewStateListener
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.utils.ScreenUtils
import org.webrtc.ali.ThreadUtils
import org.webrtc.sdk.SophonSurfaceView

class FloatWindowService : Service() {


    /**
     * Read once, when the service object is built; if it is null, onStartCommand does nothing and
     * no window is shown.
     */
    private var mChannelInfo: ChannelInfo? = RtcEngine.getInstance().mChannelInfo
    private var isAudio: Boolean = false
    private var isPatient: Boolean = false
    private var isDisableOff: Boolean = false
    /**
     * Counts heartbeat failures in a row; a successful heartbeat sets it back to 0.
     */
    private var failedTimes = 0
    /**
     * Set after the first start command that has channel info, so later start commands rebuild the
     * view without joining again or starting a second heartbeat.
     */
    private var isStarted = false
    /**
     * Defaults of 80x110 dp at 20,20 dp, replaced by RtcEngine's values in every onStartCommand.
     */
    private var mFloatWith = 80.dp()
    private var mFloatHeight = 110.dp()
    private var mFloatMarginX = 20.dp()
    private var mFloatMarginY = 20.dp()

    private lateinit var mFloatViewBig: SophonSurfaceView
    private lateinit var mFloatViewSmall: SophonSurfaceView

    private lateinit var mView: View

    private val mHandler = Handler()

    private lateinit var btnShrink: AppCompatButton

    private val mCompositeDisposable = CompositeDisposable()

    private lateinit var mLocalBroadcastManager: LocalBroadcastManager
    private lateinit var mReceiver: LocalBroadCastReceiver

    override fun onCreate() {
        super.onCreate()
        // From API 26 the service needs a notification channel and a foreground notification, so
        // it creates a minimum-importance channel and posts an empty notification before
        // registering the receiver.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel("com.norvidor.libraryrtc",
                    "com.norvidor.libraryrtc.floatwindows",
                    NotificationManager.IMPORTANCE_MIN)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(channel)
            val notification = Notification.Builder(this, "com.norvidor.libraryrtc")
                    .setContentTitle("")
                    .setContentText("")
                    .build()
            startForeground(123, notification)
        }
        initReceiver()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mFloatWith = RtcEngine.getInstance().float_width.dp() //悬浮框默认宽度
        mFloatHeight = RtcEngine.getInstance().float_height.dp() //悬浮框默认高度
        mFloatMarginX = RtcEngine.getInstance().float_margin_x.dp() //悬浮框默认坐标X
        mFloatMarginY = RtcEngine.getInstance().float_margin_y.dp() //悬浮框默认坐标Y

        // The role and media flags are reread on each start so that createFloatView builds the
        // matching layout.
        mChannelInfo?.let {
            // isAudio is true only when the channel type equals 1; otherwise the video layout is
            // used.
            isAudio = mChannelInfo != null && it.type == 1
            isPatient = RtcEngine.getInstance().rule_type == 1
            isDisableOff = RtcEngine.getInstance().mDisableOff
            createFloatView()
            if (!isStarted) sendHeartBeat()
            isStarted = true
        }
        // Returns the default start mode from Service, because no restart policy is chosen here.
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Listens on the local broadcast bus for ACTION_STOP only; onDestroy unregisters it.
     */
    private fun initReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_STOP)
        mReceiver = LocalBroadCastReceiver(this)
        mLocalBroadcastManager.registerReceiver(
                mReceiver, intentFilter
        )
    }

    /**
     * Inflates the audio or the video layout, joins the channel on the first start, then swaps the
     * old floating window for a new one holding this view.
     */
    private fun createFloatView() {
        // The audio layout has no surfaces; tapping it destroys the floating window.
        if (isAudio) {
            mView = LayoutInflater.from(this).inflate(R.layout.view_float_audio, null)
            AliRtcEngineHelper.getInstance().setAudioOrVideo(isAudio)
            AliRtcEngineHelper.getInstance().setRtcEngineEventListener(IDRtcEngineEventListener(this))
            AliRtcEngineHelper.getInstance().setRtcEngineNotify(IDRtcEngineNotify(this))
            mView.setOnClickListener {
                FloatWindow.destroy()
            }
        } else {
            mView = LayoutInflater.from(this).inflate(R.layout.view_float_video, null)
            val clFloat = mView.findViewById<ConstraintLayout>(R.id.cl_float)
            // With the pivot at the top-left corner, size changes grow the layout from its origin.
            clFloat.pivotX = 0F
            clFloat.pivotY = 0F
            val params = clFloat.layoutParams
            params.width = mFloatWith
            params.height = mFloatHeight
            clFloat.layoutParams = params

            //悬浮窗的界面
            mFloatViewBig = mView.findViewById<SophonSurfaceView>(R.id.sf_float_view)
            mFloatViewSmall = mView.findViewById<SophonSurfaceView>(R.id.sf_selfie_view)
            // The small selfie surface is drawn above the large one, so it stays visible where
            // they overlap.
            mFloatViewSmall.setZOrderOnTop(true)
            mFloatViewSmall.setZOrderMediaOverlay(true)
            val gHangUpDetail = mView.findViewById<Group>(R.id.g_hang_up)
            btnShrink = mView.findViewById<View>(R.id.btn_shrink) as AppCompatButton
            val btnHangUp = mView.findViewById<View>(R.id.btn_hang_up)

            // Only a doctor-side user whose hang-up is not disabled sees the hang-up label;
            // everyone else sees the in-service label.
            mView.findViewById<AppCompatTextView>(R.id.tv_hang_up).text =
                    if (!isPatient && !isDisableOff) "挂 断" else "服务中"

            val tvDuration = mView.findViewById<TimerTextView>(R.id.tv_duration)
            tvDuration.setHeaderText("服务时长")
            tvDuration.startTimer()
            // init
            initRTC(mFloatViewBig, mFloatViewSmall)
            // Raw screen size in pixels, with width at index 0 and height at index 1; it is used
            // for full-screen mode.
            val deviceScreenSize = ScreenUtils.getRawScreenSize(this)
            // A tap enlarges the window only while the hang-up group is hidden, which means the
            // window is small; when it is already full screen, the tap does nothing.
            clFloat.setOnClickListener {
                //全屏
                if (gHangUpDetail.visibility != View.VISIBLE) {
                    FloatWindow.get().updateSize(deviceScreenSize[0], deviceScreenSize[1])
                    // The negative status-bar offset moves the window up so the full-screen view
                    // also covers the status bar.
                    FloatWindow.get().updateXY(0, -RtcEngine.statusBarHeight)
                    params.width = deviceScreenSize[0]
                    params.height = deviceScreenSize[1]
                    clFloat.layoutParams = params
                    // 全屏时把自拍小窗放在左上角
                    val constraintSet = ConstraintSet()
                    // In full screen the selfie view takes the small window's size and margins and
                    // sits at the top-left.
                    constraintSet.connect(R.id.sf_selfie_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, mFloatMarginX)
                    constraintSet.connect(R.id.sf_selfie_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, mFloatMarginY)
                    constraintSet.constrainWidth(R.id.sf_selfie_view, mFloatWith)
                    constraintSet.constrainHeight(R.id.sf_selfie_view, mFloatHeight)
                    constraintSet.applyTo(clFloat)
                    gHangUpDetail.visibility = View.VISIBLE
                }
            }

            // 收起
            btnShrink.setOnClickListener {
                val constraintSet = ConstraintSet()
                constraintSet.connect(R.id.sf_selfie_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                constraintSet.connect(R.id.sf_selfie_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constraintSet.constrainPercentWidth(R.id.sf_selfie_view, 0.3f)
                constraintSet.constrainPercentHeight(R.id.sf_selfie_view, 0.3f)
                constraintSet.applyTo(clFloat)
                params.width = mFloatWith
                params.height = mFloatHeight
                clFloat.layoutParams = params
                gHangUpDetail.visibility = View.INVISIBLE
                // The window is moved before it is resized, the opposite order to the enlarge
                // step.
                FloatWindow.get().updateXY(mFloatMarginX, mFloatMarginY)
                FloatWindow.get().updateSize(mFloatWith, mFloatHeight)
            }

            // 挂断
            btnHangUp.setOnClickListener {
                // While hang-up is disabled the button does nothing.
                if (isDisableOff) return@setOnClickListener
                RtcEngine.getInstance().onHangUp(this)
            }
        }
        // 加入通道
        if (!isStarted) mChannelInfo?.let { channelInfo ->
            RtcEngine.getInstance().user_name?.let {
                AliRtcEngineHelper.getInstance().joinChannel(transAuthInfo2AliRtcAuthInfo(channelInfo), it, channelInfo)
            }
        }
        try {
            // Any earlier floating window is destroyed first, so rebuilding on a later start does
            // not leave two windows; errors from this step are caught and ignored.
            FloatWindow.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            FloatWindow
                    .with(applicationContext)
                    .setView(mView)//设置显示的布局
                    .setMoveType(1)//设置拖动的方式。竖向、横向、自由移动
                    .setPermissionListener(object : PermissionListener {
                        override fun onSuccess() {}
                        // Without overlay permission the user is shown a toast and the whole
                        // service stops.
                        override fun onFail() {
                            ToastUtils.showShort("请授予弹窗权限")
                            kill()
                        }
                    })
                    .setX(mFloatMarginX)//设置X坐标
                    .setY(mFloatMarginY)//设置Y坐标
                    .setDesktopShow(true)//设置是否在桌面中显示
                    .setViewStateListener(object : ViewStateListener {
                        override fun onPositionUpdate(x: Int, y: Int) {}
                        override fun onShow() {}
                        override fun onHide() {}
                        override fun onDismiss() {}
                        override fun onMoveAnimStart() {}
                        override fun onMoveAnimEnd() {}
                        // When the user goes back to the home screen, the window shrinks by
                        // clicking the shrink button in code. The catch guards the audio layout,
                        // where btnShrink is never initialised.
                        override fun onBackToDesktop() {
                            try {
                                btnShrink.callOnClick()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
                    .build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Registers new listeners and binds the two surfaces to the engine helper before the preview
     * starts. For a user with rule type 1 the roles swap, so the remote feed goes to the small
     * surface and the selfie to the large one.
     */
    private fun initRTC(remoteView: SophonSurfaceView, selfView: SophonSurfaceView) {
        AliRtcEngineHelper.getInstance().setAudioOrVideo(isAudio)
        AliRtcEngineHelper.getInstance().setRtcEngineEventListener(IDRtcEngineEventListener(this))
        AliRtcEngineHelper.getInstance().setRtcEngineNotify(IDRtcEngineNotify(this))
        if (isPatient) {
            AliRtcEngineHelper.getInstance().setRemoteView(selfView)
            AliRtcEngineHelper.getInstance().setSelfieView(remoteView)
        } else {
            AliRtcEngineHelper.getInstance().setRemoteView(remoteView)
            AliRtcEngineHelper.getInstance().setSelfieView(selfView)
        }
        AliRtcEngineHelper.getInstance().startPreview()
    }

    /**
     * Sends a heartbeat every 30 seconds on the io scheduler, starting at once.
     */
    private fun sendHeartBeat() {
        val disposable = Observable.interval(0, 30, TimeUnit.SECONDS)
                .doOnNext { t -> println("第 $t 次发送心跳包失败") }
                .flatMap {
                    mChannelInfo?.room_id?.let { roomId ->
                        RtcEngine.getInstance().user_id?.let { userId ->
                            HeartBeatRequest(roomId, userId)
                        }
                    }?.let {
                        // A failing request is logged, counted and replaced with an empty stream,
                        // so the interval keeps running after errors. On the fourth failure in a
                        // row, and each failure after it, a toast is posted to the UI thread.
                        RetrofitManager.getRtcApi().heartBeat(it)
                                .doOnError { e ->
                                    e.message?.let { it1 -> Logger.e(it1) }
                                    if (++failedTimes >= 4) {
                                        ThreadUtils.runOnUiThread { ToastUtils.showShort("服务器无响应") }
                                    }
                                }
                                .onErrorResumeNext(Observable.empty())
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Any successful response resets the failure count.
                    failedTimes = 0
                    Logger.d(" heartBeat ${it.data}")
                }, {
                    it.message?.let { it1 -> Logger.e(it1) }
                    if (++failedTimes >= 4) {
                        ToastUtils.showShort("服务器无响应")
                    }
                    it.message?.let { it1 -> Logger.e(it1) }
                })
        // Added to the composite so that onDestroy stops the ticking.
        mCompositeDisposable.add(disposable)
    }

    /**
     * Only the heartbeat-timeout and polling server error codes are treated as a lost session;
     * every other error code is ignored.
     */
    private fun processOccurError(error: Int) {
        // 会话已失效的错误码
        if (error == Constant.SOPHON_RESULT_SIGNAL_HEARTBEAT_TIMEOUT || error == Constant.SOPHON_SERVER_ERROR_POLLING) {
            noSessionExit(error)
        }
    }

    private fun noSessionExit(error: Int) {
        // Dialogs have to be created on the main thread, so the dialog is built inside
        // runOnUiThread.
        ThreadUtils.runOnUiThread {
            // A Service has no activity theme, so the dialog is given an AppCompat alert theme
            // through a ContextThemeWrapper.
            val dialog = AlertDialog.Builder(ContextThemeWrapper(this, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert))
                    .setTitle("ErrorCode : " + error)
                    .setMessage("网络超时，请退出房间")
                    .setPositiveButton("确定") { dialog: DialogInterface, _: Int ->
                        AliRtcEngineHelper.getInstance().leaveChannel()
                        dialog.dismiss()
                    }
                    .create()
            // Without an activity window the dialog needs an overlay window type: application
            // overlay from API 26, and the phone type on older versions.
            dialog.window?.setType(if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE)
            dialog.show()
        }
    }


    /**
     * Passes engine errors to the service. The weak reference means the helper's hold on this
     * listener does not keep the service in memory; once the service is collected, errors are
     * dropped.
     */
    class IDRtcEngineEventListener(floatWindowService: FloatWindowService) : AliRtcEngineEventListener() {
        var weakReference: WeakReference<FloatWindowService> = WeakReference(floatWindowService)
        override fun onJoinChannelResult(result: Int, channel: String, elapsed: Int) {}

        override fun onOccurError(error: Int, message: String?) {
            weakReference.get()?.processOccurError(error)
        }
    }

    class LocalBroadCastReceiver(floatWindowService: FloatWindowService) : BroadcastReceiver() {
        private val mWeakReference = WeakReference(floatWindowService)
        /**
         * Does nothing once the service has been collected. ACTION_MAGNIFY simulates a tap on the
         * root view, and ACTION_STOP stops the service.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            val get = mWeakReference.get()
            get?.run {
                when (intent?.action) {
                    ACTION_MAGNIFY -> {
                        mView.callOnClick()
                    }
                    ACTION_STOP -> {
                        kill()
                    }
                    else -> {}
                }
            }
        }
    }

    class IDRtcEngineNotify(floatWindowService: FloatWindowService) : AliRtcEngineNotify() {
        private var weakReference = WeakReference(floatWindowService)
        override fun onRemoteUserOnLineNotify(uid: String?, elapsed: Int) {
            Logger.d("IDRtcEngineNotify.onRemoteUserOnLineNotify -- s = [$uid]")
        }

        /**
         * On the main thread it tells the user the other side has hung up. If RtcEngine.onOffLine
         * returns true, it also broadcasts "finish" and stops the service.
         */
        override fun onRemoteUserOffLineNotify(uid: String?, reason: AliRtcEngine.AliRtcUserOfflineReason) {
            Logger.d("IDRtcEngineNotify.onRemoteUserOffLineNotify -- s = [$uid]")
            val weakReference = weakReference
            val service = weakReference.get()
            ThreadUtils.runOnUiThread {
                ToastUtils.showLong("对方已挂断")
                service?.run {
                    if (RtcEngine.getInstance().onOffLine(this)) {
                        mLocalBroadcastManager.sendBroadcast(Intent("finish"))
                        this.kill()
                    }
                }
            }
        }

        /**
         * Marks dialogStatus as 1 and broadcasts "finish" to close any calling or waiting screen.
         */
        override fun onRemoteTrackAvailableNotify(s: String, aliRtcAudioTrack: AliRtcEngine.AliRtcAudioTrack, aliRtcVideoTrack: AliRtcEngine.AliRtcVideoTrack) {
            RtcEngine.getInstance().dialogStatus = 1
            val weakReference = weakReference
            val service = weakReference.get()
            service?.run {
                val disposable = Observable.just(s)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnNext { //收到远端音视频轨道回调后取消 呼叫OR等待的界面
                            mLocalBroadcastManager.sendBroadcast(Intent("finish"))
                        }
                        .delay(1000, TimeUnit.MILLISECONDS)
                        .doFinally {
                            if (isAudio) {
                                AliRtcEngineHelper.getInstance().configLocalSimulcast(false, aliRtcVideoTrack)
                            } else {
                                AliRtcEngineHelper.getInstance().updateDisplay(s, aliRtcVideoTrack, aliRtcAudioTrack)
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            ToastUtils.showShort("已接通...")
                            // Reveals the floating window and tells the user the call is
                            // connected.
                            FloatWindow.get().show()
                        }, { throwable: Throwable -> Logger.d(throwable.message) })
                mCompositeDisposable.add(disposable)
            }
        }

    }


    /**
     * Copies the channel's auth fields one by one into the SDK's auth object; the single gslb
     * value is wrapped in a one-element array.
     */
    private fun transAuthInfo2AliRtcAuthInfo(channelInfo: ChannelInfo): AliRtcAuthInfo {
        val aliRtcAuthInfo = AliRtcAuthInfo()
        aliRtcAuthInfo.appId = channelInfo.ali_app_id
        aliRtcAuthInfo.channelId = channelInfo.ali_channel_id
        aliRtcAuthInfo.nonce = channelInfo.ali_nonce
        aliRtcAuthInfo.timestamp = channelInfo.ali_timestamp
        aliRtcAuthInfo.token = channelInfo.ali_token
        aliRtcAuthInfo.userId = channelInfo.ali_user_id
        aliRtcAuthInfo.gslb = arrayOf(channelInfo.ali_gslb)
        return aliRtcAuthInfo
    }

    /**
     * Removes the foreground notification, then stops the service, which leads to onDestroy.
     */
    private fun kill() {
        stopForeground(true)
        stopSelf()
    }

    /**
     * Returns null because the service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Clean-up order: reset dialogStatus, stop every stream, remove the window, clear pending
     * handler messages, unregister the receiver, and leave the channel last. Errors while removing
     * the window are logged and do not stop the rest of the clean-up.
     */
    override fun onDestroy() {
        RtcEngine.getInstance().dialogStatus = 0
        mCompositeDisposable.dispose()
        try {
            // Above API level N the window is shown before it is destroyed.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                FloatWindow.get().show()
            }
            FloatWindow.destroy()
        } catch (e: Exception) {
            e.message?.let { Logger.e(it) }
        }
        mHandler.removeCallbacksAndMessages(null)
        mLocalBroadcastManager.unregisterReceiver(mReceiver)
        AliRtcEngineHelper.getInstance().leaveChannel()
        super.onDestroy()
    }

    companion object {
        /**
         * Action names for the local broadcast receiver.
         */
        const val EXTRA_SECOND = "extra_second"
        const val ACTION_MAGNIFY = "action_magnify"
        const val ACTION_STOP = "action_stop"
    }
}
