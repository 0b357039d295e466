/*
 * Shows the call-waiting screen of an RTC session with a running duration timer and a hang-up
 * button, and, for chat type 1, a floating video view that can be expanded and shrunk. initViews
 * registers a local receiver for the "finish" action. initData then picks a path from the intent's
 * chat type: type 1 builds the float view, wires the engine callbacks, starts the preview and
 * joins the channel, while any other type starts FloatWindowService. The nested notify class
 * reacts to the remote track becoming available by handing the float view back to RtcEngine,
 * updating the display and broadcasting "finish". onDestroy undoes the timer, the subscriptions
 * and the receiver registration, so it relies on initViews having run.
 */
package com.norvidor.libraryrtc.mvp.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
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
import com.norvidor.libraryrtc.mvp.base.BaseActivity
import com.norvidor.libraryrtc.mvp.base.BasePresenter
import com.norvidor.libraryrtc.mvp.contract.WaitingContract
import com.norvidor.libraryrtc.mvp.presenter.WaitingPresenter
import com.norvidor.libraryrtc.mvp.ui.FloatWindowService
import com.norvidor.libraryrtc.mvp.ui.broadcast.ActivityLocalBroadCastReceiver
import com.norvidor.libraryrtc.utils.AliRtcEngineHelper
import com.norvidor.libraryrtc.utils.ToastUtils
import com.norvidor.libraryrtc.utils.dp
import com.norvidor.libraryrtc.widget.TimerTextView
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import me.jessyan.autosize.utils.ScreenUtils
import org.webrtc.ali.ThreadUtils
import org.webrtc.sdk.SophonSurfaceView

class WaitingActivity : BaseActivity<WaitingContract.Presenter>(), WaitingContract.View, View.OnClickListener {

    private lateinit var mBtnHangUp: View
    private lateinit var mTvDuration: TimerTextView
    private lateinit var mTvStatus: AppCompatTextView

    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Read once from the RtcEngine singleton when the activity is built; when it is null, the
     * type-1 path skips both the float view and the channel join.
     */
    private var mChannelInfo: ChannelInfo? = RtcEngine.getInstance().mChannelInfo
    /**
     * Set to true only when rule_type is 1; initRTC reads it to decide which surface shows the
     * remote picture.
     */
    private var isPatient = false
    private lateinit var mLocalBroadcastManager: LocalBroadcastManager
    private lateinit var mActivityLocalBroadCastReceiver: ActivityLocalBroadCastReceiver
    /**
     * Stays -1 until initData; a missing intent extra yields 0, which takes the service path and
     * the broadcast-on-hang-up path.
     */
    private var chatType = -1
    /**
     * Assigned only in createFloatView, so it is uninitialized whenever the activity did not take
     * the type-1 path with channel info.
     */
    private lateinit var mView: View

    override fun isRequestPermission(): Boolean {
        return true
    }

    companion object {
        const val EXTRA_CHAT_TYPE = "chat_type"
    }

    override fun keepScreenOn(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_waiting
    }

    override fun initPresenter() {
        setMPresenter(WaitingPresenter(this))
    }

    override fun initViews() {
        mBtnHangUp = findViewById(R.id.btn_hang_up)
        mTvDuration = findViewById(R.id.tv_duration)
        mTvStatus = findViewById(R.id.tv_status)

        // Only the "finish" action is matched, and IDRtcEngineNotify sends exactly that action
        // once the remote side connects.
        val filter = IntentFilter()
        filter.addAction("finish")
        mActivityLocalBroadCastReceiver = ActivityLocalBroadCastReceiver(this)
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        mLocalBroadcastManager.registerReceiver(mActivityLocalBroadCastReceiver, filter)

        mBtnHangUp.setOnClickListener(this)
    }

    override fun initData() {
        chatType = intent.getIntExtra(EXTRA_CHAT_TYPE, 0)
        mTvDuration.startTimer()
        // isPatient must be set before createFloatView, because initRTC, which is started from
        // there, reads it.
        if (chatType == 1) {
            mChannelInfo?.let {
                isPatient = RtcEngine.getInstance().rule_type == 1
                AliRtcEngineHelper.getInstance().setAudioOrVideo(false)
                createFloatView()
            }
        } else {
            // No float view is built on this path, so mView stays uninitialized.
            startService(Intent(this, FloatWindowService::class.java))
        }
    }

    override fun showProgress(loadText: String) {

    }

    override fun hideProgress() {

    }

    override fun closeRoomSuccess(isSuccess: Boolean) {
        finish()
    }

    override fun error() {
        // Only type 0 sends "action_stop", matching the hang-up path; the activity finishes for
        // every type.
        if (chatType == 0) {
            mLocalBroadcastManager.sendBroadcast(Intent("action_stop"))
        }
        finish()
    }

    override fun onClick(v: View?) {
        if (v == mBtnHangUp) {
            // For type 0, nothing happens unless onHangUp returns true. The room is closed only
            // when both room_id and user_id are non-null, but the channel is left and the activity
            // finishes either way.
            if (chatType == 0) {
                if (RtcEngine.getInstance().onHangUp(this)) {
                    mLocalBroadcastManager.sendBroadcast(Intent("action_stop"))
                    RtcEngine.getInstance().room_id?.let { rid ->
                        RtcEngine.getInstance().user_id?.let { uid ->
                            getPresenter()?.closeRoom(rid, uid, RtcEngine.getInstance().rule_type)
                        }
                    }
                    AliRtcEngineHelper.getInstance().leaveChannel()
                    finish()
                }
            } else {
                // The float view exists only when channel info was there at start.
                if (::mView.isInitialized) RtcEngine.getInstance().viewBack(mView)
                // Unlike type 0, the result of onHangUp is ignored here and the activity always
                // finishes.
                RtcEngine.getInstance().onHangUp(this)
                finish()
            }
        }
    }

    /**
     * The float view starts at float_width by float_height converted with dp(). Tapping it expands
     * it to full screen, and the shrink button returns it to that size; the visibility of the
     * g_hang_up group records which of the two states it is in.
     */
    private fun createFloatView() {
        val screenSize = ScreenUtils.getScreenSize(applicationContext)
        val fw = RtcEngine.getInstance().float_width.dp()
        val fh = RtcEngine.getInstance().float_height.dp()
        val fMarginX = RtcEngine.getInstance().float_margin_x.dp()
        val fMarginY = RtcEngine.getInstance().float_margin_y.dp()
        mView = LayoutInflater.from(this).inflate(R.layout.view_float_video, null)
        val clFloat = mView.findViewById<ConstraintLayout>(R.id.cl_float)
        val sfFloatView = mView.findViewById<SophonSurfaceView>(R.id.sf_float_view)
        val sfSelfieView = mView.findViewById<SophonSurfaceView>(R.id.sf_selfie_view)
        // A top-left pivot makes any scaling of the container grow from its top-left corner.
        clFloat.pivotX = 0f
        clFloat.pivotY = 0f
        val layoutParams = clFloat.layoutParams
        layoutParams.width = fw
        layoutParams.height = fh
        clFloat.layoutParams = layoutParams
        // Listener setup and preview run on the io scheduler, so the rest of this method continues
        // without waiting for them.
        Observable.just(1)
            .doOnSubscribe {  }
            .subscribeOn(Schedulers.io())
            .doOnNext {
                initRTC(sfFloatView, sfSelfieView)
            }
            .observeOn(Schedulers.io())
            .subscribe()
        // These calls keep the selfie surface drawn above the other SophonSurfaceView, so the
        // small picture stays visible.
        sfSelfieView.setZOrderOnTop(true)
        sfSelfieView.setZOrderMediaOverlay(true)
        val group = mView.findViewById<Group>(R.id.g_hang_up)
        val btnShrink = mView.findViewById<Button>(R.id.btn_shrink)
        val btnHangUp = mView.findViewById<View>(R.id.btn_hang_up)
        val tvHeader = mView.findViewById<AppCompatTextView>(R.id.tv_hang_up)
        tvHeader.text = "挂 断"
        val tvDuration = mView.findViewById<TimerTextView>(R.id.tv_duration)
        tvDuration.setHeaderText("服务时长")
        tvDuration.startTimer()
        clFloat.setOnClickListener {
            // Acts only while the group is hidden, that is, in the small state. The container
            // grows to the full screen size, the selfie view is pinned at the margins with the
            // small float size, and the group is shown.
            if (group.visibility != View.VISIBLE) {
                RtcEngine.getInstance().magnifyView()
                //放大
                layoutParams.width = screenSize[0]
                layoutParams.height = screenSize[1]
                clFloat.layoutParams = layoutParams
                val constraintSet = ConstraintSet()
                constraintSet.connect(R.id.sf_selfie_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, fMarginX)
                constraintSet.connect(R.id.sf_selfie_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, fMarginY)
                constraintSet.constrainWidth(R.id.sf_selfie_view, fw)
                constraintSet.constrainHeight(R.id.sf_selfie_view, fh)
                constraintSet.applyTo(clFloat)
                group.visibility = View.VISIBLE

            }
        }
        // Pins the selfie view to the bottom-end corner at 30% of the parent; for example, a
        // 1080×1920 px parent gives a 324×576 px view before the container shrinks back. Hiding
        // the group lets the next tap expand the view again.
        btnShrink.setOnClickListener {
            //缩小视频窗口
            RtcEngine.getInstance().shrinkView()
            val constraintSet = ConstraintSet()
            constraintSet.connect(R.id.sf_selfie_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(R.id.sf_selfie_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.constrainPercentWidth(R.id.sf_selfie_view, 0.3f)
            constraintSet.constrainPercentHeight(R.id.sf_selfie_view, 0.3f)
            constraintSet.applyTo(clFloat)
            layoutParams.width = fw
            layoutParams.height = fh
            clFloat.layoutParams = layoutParams
            group.visibility = View.INVISIBLE
        }
        btnHangUp.setOnClickListener {
            // Collapses the view first, then hands the hang-up to RtcEngine; this listener does
            // not finish the activity itself.
            btnShrink.callOnClick()
            RtcEngine.getInstance().onHangUp(this)
        }
        // The join happens only when both the channel info and user_name are non-null; otherwise
        // no channel is joined.
        mChannelInfo?.let {
            RtcEngine.getInstance().user_name?.let { name ->
                AliRtcEngineHelper.getInstance().joinChannel(
                    transAuthInfo2AliRtcAuthInfo(it),
                    name, it
                )
            }
        }
    }

    /**
     * Holds the activity weakly, so the engine's reference to this listener does not keep a
     * destroyed activity alive.
     */
    class IDRtcEngineEventListener(activity: WaitingActivity) : AliRtcEngineEventListener() {
        var weakReference: WeakReference<WaitingActivity> = WeakReference(activity)

        override fun onOccurError(error: Int, message: String?) {
            // When the activity has already been collected, the error is dropped.
            weakReference.get()?.let {
                it.processOccurError(error)
            }
        }

    }

    class IDRtcEngineNotify(activity: WaitingActivity) : AliRtcEngineNotify() {
        private var weakReference: WeakReference<WaitingActivity> = WeakReference(activity)

        override fun onRemoteUserOffLineNotify(
            s: String,
            reason: AliRtcEngine.AliRtcUserOfflineReason
        ) {
            // The toast is shown even if the activity is gone; onOffLine runs only while it is
            // still reachable, and both run on the UI thread.
            Logger.d("IDRtcEngineNotify.onRemoteUserOffLineNotify -- s = [$s]")
            val ac = weakReference.get()
            ThreadUtils.runOnUiThread {
                ToastUtils.showLong("对方已挂断")
                ac?.let {
                    RtcEngine.getInstance().onOffLine(it)
                }
            }
        }

        override fun onRemoteTrackAvailableNotify(
            s: String,
            aliRtcAudioTrack: AliRtcEngine.AliRtcAudioTrack,
            aliRtcVideoTrack: AliRtcEngine.AliRtcVideoTrack
        ) {
            // dialogStatus is set before the activity is checked, so it changes even when the
            // activity is gone.
            RtcEngine.getInstance().dialogStatus = 1
            val ac = weakReference.get()
            ac?.let {
                // viewBack runs in doOnNext on the main thread. updateDisplay sits in doFinally,
                // so it runs whether viewBack succeeds or throws. On success the subscriber shows
                // a toast and broadcasts "finish"; on error the message is only logged.
                val d = Observable.just(s)
                    .doOnNext {
                        ac.let {
                            RtcEngine.getInstance().viewBack(it.mView)
                        }
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        AliRtcEngineHelper.getInstance().updateDisplay(s, aliRtcVideoTrack, aliRtcAudioTrack)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            ToastUtils.showShort("已接通...")
                            ac.mLocalBroadcastManager.sendBroadcast(Intent("finish"))
                        },
                        { e ->
                            Logger.d(e.message)
                        }
                    )
                // Adding the disposable to the activity's composite lets onDestroy cancel the
                // chain if it is still pending.
                it.mCompositeDisposable.add(d)
            }
        }
    }

    private fun initRTC(sfFloatView: SophonSurfaceView, sfSelfieView: SophonSurfaceView) {
        AliRtcEngineHelper.getInstance().setRtcEngineEventListener(
            IDRtcEngineEventListener(
                this
            )
        )
        AliRtcEngineHelper.getInstance().setRtcEngineNotify(
            IDRtcEngineNotify(
                this
            )
        )
        // For a patient the roles are swapped: the remote picture goes to the small selfie surface
        // and the local camera to the large float surface.
        if (isPatient) {
            AliRtcEngineHelper.getInstance().setRemoteView(sfSelfieView)
            AliRtcEngineHelper.getInstance().setSelfieView(sfFloatView)
        } else {
            AliRtcEngineHelper.getInstance().setRemoteView(sfFloatView)
            AliRtcEngineHelper.getInstance().setSelfieView(sfSelfieView)
        }
        AliRtcEngineHelper.getInstance().startPreview()
    }

    /**
     * 错误处理
     */
    private fun processOccurError(error: Int) {
        // Only the heartbeat-timeout and server-polling codes lead to the exit dialog; every other
        // code is ignored.
        when (error) {
            Constant.SOPHON_RESULT_SIGNAL_HEARTBEAT_TIMEOUT, Constant.SOPHON_SERVER_ERROR_POLLING -> {
                noSessionExit(error)
            }
            else ->{

            }
        }
    }

    private fun noSessionExit(error: Int) {
        // 退出房间交互
        ThreadUtils.runOnUiThread {
            val dialog: AlertDialog = AlertDialog.Builder(this)
                    .setTitle("ErrorCode : $error").setMessage("网络超时，请退出房间")
                    .setPositiveButton("确定") { dialog1, _ ->
                        // 先停止推流
                        AliRtcEngineHelper.getInstance().leaveChannel()
                        dialog1.dismiss()
                    }.create()
            dialog.show()
            val window = dialog.window
            // The width is the screen width minus 40 px, so a 1080 px screen gives a 1040 px
            // dialog.
            window?.setLayout(ScreenUtils.getScreenSize(this)[0] - 40, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun transAuthInfo2AliRtcAuthInfo(authInfoResp: ChannelInfo): AliRtcAuthInfo {
        val authInfo = AliRtcAuthInfo()
        // Fields are copied one to one from the ChannelInfo response.
        authInfo.appId = authInfoResp.ali_app_id
        authInfo.channelId = authInfoResp.ali_channel_id
        authInfo.nonce = authInfoResp.ali_nonce
        authInfo.timestamp = authInfoResp.ali_timestamp
        authInfo.token = authInfoResp.ali_token
        authInfo.userId = authInfoResp.ali_user_id

        val gslbStr = authInfoResp.ali_gslb
        // The single gslb string, which may be null, is wrapped in a one-element array.
        val gslb: Array<String?> = arrayOfNulls(1)
        gslb[0] = gslbStr
        authInfo.gslb = gslb
        return authInfo
    }

    override fun onDestroy() {
        // The timer is stopped first and the pending main-thread chains are disposed next, so they
        // cannot touch the activity after destruction. The receiver registered in initViews is
        // unregistered before super.onDestroy.
        mTvDuration.stopTimer()
        mCompositeDisposable.dispose()
        mLocalBroadcastManager.unregisterReceiver(mActivityLocalBroadCastReceiver)
        super.onDestroy()
    }
}
