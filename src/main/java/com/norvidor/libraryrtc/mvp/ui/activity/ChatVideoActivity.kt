/*
 * Shows the video-call screen with local and remote SophonSurfaceViews, a duration timer, and
 * hang-up and shrink buttons. initData binds both surfaces through AliRtcEngineHelper, choosing
 * their order by the engine's rule_type, then starts preview and the float window after a delay
 * posted on mHandler. Hang up first asks RtcEngine.onHangUp and, if allowed, broadcasts
 * "action_stop", requests a room close through the presenter and leaves the channel. Shrink stops
 * preview and rebroadcasts the launching intent carrying the elapsed seconds. onDestroy clears
 * pending handler work and the "finish" receiver.
 */
package com.norvidor.libraryrtc.mvp.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.mvp.base.BaseActivity
import com.norvidor.libraryrtc.mvp.contract.CommonContract
import com.norvidor.libraryrtc.mvp.presenter.CommonPresenter
import com.norvidor.libraryrtc.mvp.ui.broadcast.ActivityLocalBroadCastReceiver
import com.norvidor.libraryrtc.utils.AliRtcEngineHelper
import com.norvidor.libraryrtc.widget.TimerTextView
import org.webrtc.sdk.SophonSurfaceView

class ChatVideoActivity : BaseActivity<CommonContract.Presenter>(), CommonContract.View,View.OnClickListener {

    private lateinit var mSfSelfieView: SophonSurfaceView
    private lateinit var mSfRemoteView: SophonSurfaceView
    private lateinit var mIvAvatar: AppCompatImageView
    private lateinit var mBtnHangUp: View
    private lateinit var mLocalBroadcastManager: LocalBroadcastManager
    private lateinit var mActivityLocalBroadCastReceiver: ActivityLocalBroadCastReceiver
    private lateinit var mClRoot: ConstraintLayout
    private lateinit var mTvDuration: TimerTextView
    lateinit var mBtnShrink: AppCompatButton
    private lateinit var mGHangUp: Group
    /**
     * Created with the activity on the main thread, so the delayed task posted in initData also
     * runs on the main thread.
     */
    private var mHandler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_video
    }

    override fun initPresenter() {
        setMPresenter(CommonPresenter(this))
    }

    override fun initViews() {
        //注册广播接收器
        val intentFilter = IntentFilter("finish")
        mActivityLocalBroadCastReceiver = ActivityLocalBroadCastReceiver(this)

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this)
        mLocalBroadcastManager.registerReceiver(mActivityLocalBroadCastReceiver, intentFilter)

        mSfSelfieView = findViewById(R.id.sf_selfie_view_activity)
        mSfRemoteView = findViewById(R.id.sf_remote_view_activity)
        mIvAvatar = findViewById(R.id.iv_avatar)
        mBtnHangUp = findViewById(R.id.btn_hang_up)
        mTvDuration = findViewById(R.id.tv_duration)
        mClRoot = findViewById(R.id.cl_root)
        mBtnShrink = findViewById(R.id.btn_shrink)
        mGHangUp = findViewById(R.id.g_hang_up)
        mBtnHangUp.setOnClickListener(this)
        mBtnShrink.setOnClickListener(this)


        mTvDuration.setHeaderText("服务时长")

        // Both surfaces are shown and the avatar is hidden, since this screen shows video rather
        // than the avatar.
        mSfSelfieView.visibility = View.VISIBLE
        mSfRemoteView.visibility = View.VISIBLE
        mIvAvatar.visibility = View.GONE
    }


    override fun initData() {

        mTvDuration.setSecond( intent.getIntExtra("extra_second",0))
        mTvDuration.startTimer()
        // When rule_type is 1, the remote and selfie views are passed in swapped order; any other
        // value passes the selfie view first.
        if (RtcEngine.getInstance().rule_type==1){
            AliRtcEngineHelper.getInstance().switchBothView(mSfRemoteView, mSfSelfieView)
        }else{
            AliRtcEngineHelper.getInstance().switchBothView(mSfSelfieView, mSfRemoteView)
        }
        // Runs 2000 ms after initData; onDestroy removes it if the screen closes before then.
        mHandler.postDelayed({
            AliRtcEngineHelper.getInstance().startPreview()
            AliRtcEngineHelper.getInstance().setFloatWindow()
        }, 2000)
    }

    override fun showProgress(loadText: String) {

    }

    override fun hideProgress() {

    }

    override fun kill() {

    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        mLocalBroadcastManager.unregisterReceiver(mActivityLocalBroadCastReceiver)
        // Clears every view under the window's root before the base class finishes destroying the
        // activity.
        val viewGroup=window.decorView.rootView as ViewGroup
        viewGroup.removeAllViews()
        super.onDestroy()

    }

    override fun onClick(v: View?) {
        when(v){
            mBtnHangUp->{
                // Nothing happens on hang up when onHangUp returns false.
                if (RtcEngine.getInstance().onHangUp(this)){
                    mLocalBroadcastManager.sendBroadcast(Intent("action_stop"))
                    var request: RoomRequest?=null
                    // A request is built only when both room_id and user_id are non-null, with
                    // rule_type as the role; otherwise no close-room call is sent, but the channel
                    // is still left.
                    RtcEngine.getInstance().room_id?.let {
                        request = RtcEngine.getInstance().user_id?.let { it1 ->
                            RoomRequest(
                                it,
                                it1, RtcEngine.getInstance().rule_type)
                        }
                        request?.let {
                            getPresenter()?.closeRoom(it )
                        }
                    }

                    AliRtcEngineHelper.getInstance().leaveChannel()
                    finish()
                }

            }
            mBtnShrink->{
                AliRtcEngineHelper.getInstance().stopPreview()
                // Stores the timer's current second count in the launching intent; if the timer
                // reads 95, the broadcast carries extra_second 95, the same key initData reads to
                // resume the timer.
                intent.putExtra("extra_second",mTvDuration.getSecond())
                mLocalBroadcastManager.sendBroadcast(intent)
                finish()
            }
        }
    }


}
