/*
 * Shows the audio-call screen with a running service-duration timer and two buttons. On setup it
 * registers a local receiver for the "finish" action, which onDestroy unregisters. Hang up
 * broadcasts "action_stop", leaves the RTC channel and closes the screen, while shrink only closes
 * the screen, so the channel stays joined.
 */
package com.norvidor.libraryrtc.mvp.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.mvp.base.BaseActivity
import com.norvidor.libraryrtc.mvp.contract.CommonContract
import com.norvidor.libraryrtc.mvp.presenter.CommonPresenter
import com.norvidor.libraryrtc.mvp.ui.broadcast.ActivityLocalBroadCastReceiver
import com.norvidor.libraryrtc.utils.AliRtcEngineHelper
import com.norvidor.libraryrtc.widget.TimerTextView

class ChatAudioActivity : BaseActivity<CommonContract.Presenter>(), CommonContract.View,View.OnClickListener {
    private lateinit var mLocalBroadcastManager:LocalBroadcastManager
    private lateinit var mIvAvatar: AppCompatImageView
    private lateinit var mBtnHangUp: View
    private lateinit var mTvDuration: TimerTextView
    lateinit var mBtnShrink: AppCompatButton
    private lateinit var mActivityLocalBroadCastReceiver: ActivityLocalBroadCastReceiver

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_audio
    }

    override fun initPresenter() {
        setMPresenter(CommonPresenter(this))
    }

    override fun initViews() {
        //注册广播接收器
        val intentFilter=IntentFilter("finish")
        // The receiver gets this activity, so this registration must stay paired with the
        // unregister in onDestroy, or the local broadcast manager keeps holding a finished
        // activity.
        mActivityLocalBroadCastReceiver= ActivityLocalBroadCastReceiver(this  )

        mLocalBroadcastManager=LocalBroadcastManager.getInstance(this)

        mLocalBroadcastManager.registerReceiver(mActivityLocalBroadCastReceiver,intentFilter)

        mIvAvatar=findViewById(R.id.iv_avatar)
        mBtnHangUp=findViewById(R.id.btn_hang_up)
        mTvDuration=findViewById(R.id.tv_duration)
        mBtnShrink=findViewById(R.id.btn_shrink)
        mBtnHangUp.setOnClickListener(this)
        mBtnShrink.setOnClickListener(this)
    }

    override fun initData() {
        mTvDuration.setHeaderText("服务时长")
        // The timer resumes from the second count passed in the launching intent, starting at 0
        // when the extra is missing; for example an extra of 95 makes the timer continue from 95.
        mTvDuration.setSecond( intent.getIntExtra("extra_second",0))
        mTvDuration.startTimer()



    }


    override fun showProgress(loadText: String) {

    }

    override fun hideProgress() {

    }

    override fun kill() {
    }

    override fun onDestroy() {
        mLocalBroadcastManager.unregisterReceiver(mActivityLocalBroadCastReceiver)
        super.onDestroy()
    }



    override fun onClick(v: View?) {
        when(v){
            mBtnHangUp->{
                //                聊天室内的挂断按钮
                mLocalBroadcastManager.sendBroadcast(Intent("action_stop"))
                // Unlike shrink, hang up also leaves the RTC channel before the screen closes.
                AliRtcEngineHelper.getInstance().leaveChannel()
                finish()
            }
            mBtnShrink->{
//                聊天室内的缩小按钮
                finish()
            }
        }

    }
}
