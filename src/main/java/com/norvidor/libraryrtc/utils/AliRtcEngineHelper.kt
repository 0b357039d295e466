/*
 * Wraps the RTC engine in one shared helper that records the local and remote surface views, the
 * remote user id and the channel info between calls. Views set through setRemoteView,
 * setSelfieView or switchBothView are only stored. They take effect when startPreview,
 * setFloatWindow or updateDisplay build a render canvas from them, so they must be set first.
 * updateDisplay records the remote uid that setFloatWindow and mute later reuse. leaveChannel
 * destroys the engine and clears the singleton, so the next getInstance builds a new helper and a
 * new engine.
 */
package com.norvidor.libraryrtc.utils

import android.graphics.PixelFormat

import com.alivc.rtc.AliRtcAuthInfo
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngineEventListener
import com.alivc.rtc.AliRtcEngineNotify
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.entity.ChannelInfo

import org.webrtc.sdk.SophonSurfaceView

class AliRtcEngineHelper private constructor() {

    /**
     * Obtained once in init and destroyed by leaveChannel. After that, this helper still points at
     * the destroyed engine, so callers need a fresh getInstance.
     */
    private val mAliRtcEngine: AliRtcEngine

    companion object {
        @Volatile
        private var mInstance: AliRtcEngineHelper? = null

        /**
         * The fast path reads the volatile field without locking. Inside the lock it is read
         * again, so threads racing on first use still create only one helper.
         */
        fun getInstance(): AliRtcEngineHelper {
            mInstance?.let { return it }
            synchronized(AliRtcEngineHelper::class.java) {
                return mInstance ?: AliRtcEngineHelper().also { mInstance = it }
            }
        }
    }

    /**
     * Remote user id, set only by updateDisplay and cleared by leaveChannel. While it is null,
     * setFloatWindow binds nothing.
     */
    private var mUID: String? = null
    private var mChannelInfo: ChannelInfo? = null
    /**
     * Both views are plain references that are read when a canvas is built, not when they are set.
     */
    private var mSfRemoteView: SophonSurfaceView? = null
    private var mSfSelfieView: SophonSurfaceView? = null

    init {
        // The compatible mode has to be set before the engine instance is created
        AliRtcEngine.setH5CompatibleMode(1);
        mAliRtcEngine = AliRtcEngine.getInstance(RtcEngine.getInstance().application) as AliRtcEngine
        mAliRtcEngine.enableSpeakerphone(true)
    }

    @Synchronized
    fun setAudioOrVideo(isAudio : Boolean){
        // Audio mode stops publishing local video and switches the engine to audio-only. Video
        // mode reverses both, and isAudio reads the engine flag back.
        if(isAudio){
            mAliRtcEngine.publishLocalVideoStream(false)
            mAliRtcEngine.setAudioOnlyMode(true)
        } else {
            mAliRtcEngine.publishLocalVideoStream(true);
            mAliRtcEngine.setAudioOnlyMode(false);
        }
    }

    @Synchronized
    fun setRemoteView(sophonSurfaceView : SophonSurfaceView) {
        this.mSfRemoteView = sophonSurfaceView
    }

    @Synchronized
    fun setSelfieView(sophonSurfaceView : SophonSurfaceView) {
        this.mSfSelfieView = sophonSurfaceView
    }

    @Synchronized
    fun setRtcEngineEventListener(alirtcengineeventlistener: AliRtcEngineEventListener){
        mAliRtcEngine.setRtcEngineEventListener(alirtcengineeventlistener)
    }

    @Synchronized
    fun setRtcEngineNotify(notify: AliRtcEngineNotify?){
        mAliRtcEngine.setRtcEngineNotify(notify)
    }

    @Synchronized
    fun startPreview(){
        // If no selfie view was stored, the format step is skipped and the canvas is configured
        // with a null view.
        mSfSelfieView?.run {
            holder?.run {
                setFormat(PixelFormat.TRANSPARENT)
            }
        }
        val aliRtcVideoCanvas = AliRtcEngine.AliRtcVideoCanvas()
        aliRtcVideoCanvas.view = mSfSelfieView
        aliRtcVideoCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
        mAliRtcEngine.setLocalViewConfig(aliRtcVideoCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
        mAliRtcEngine.startPreview()
    }

    fun stopPreview(){
        mAliRtcEngine.stopPreview()
    }

    @Synchronized
    fun setFloatWindow(){
        val aliRtcVideoCanvas = AliRtcEngine.AliRtcVideoCanvas();
        mSfRemoteView?.run {
            holder?.run {
                setFormat(PixelFormat.TRANSPARENT)
            }
        }
        aliRtcVideoCanvas.view = mSfRemoteView
        aliRtcVideoCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
        // The remote view is rebound only when a remote user is known, which means after
        // updateDisplay has run.
        mUID?.run {
            setRemoteViewConfig(aliRtcVideoCanvas,
                this,
                AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
        }
    }

    @Synchronized
    fun switchBothView(smallView : SophonSurfaceView?,bigView : SophonSurfaceView?){
        mSfSelfieView = smallView
        mSfRemoteView = bigView
    }

    @Synchronized
    fun switchCamera() {
        mAliRtcEngine.switchCamera()
    }

    fun joinChannel(aliRtcAuthInfo: AliRtcAuthInfo,
                    username: String,
                    channelInfo: ChannelInfo
    ){
        // Stored before the engine call. getAuthInfo returns it from here until leaveChannel
        // clears it.
        this.mChannelInfo = channelInfo
        mAliRtcEngine.joinChannel(aliRtcAuthInfo,username)
    }

    fun getAuthInfo() : ChannelInfo? {
        return mChannelInfo
    }

    @Synchronized
    fun leaveChannel() {
        // Uses the same class lock as getInstance. The identity check keeps this from clearing a
        // newer helper that another caller may already have created.
        synchronized(AliRtcEngineHelper::class.java) {
            if(mInstance === this){
                mInstance = null
            }
        }
        // The singleton is cleared before the engine is torn down, and the stored uid, views and
        // channel info are dropped afterwards.
        mAliRtcEngine.leaveChannel()
        mAliRtcEngine.destroy()
        mUID = null
        mSfRemoteView = null
        mSfSelfieView = null
        mChannelInfo = null
    }

    fun minimize(){
        // In video mode the local view reference is dropped, so a later startPreview binds no view
        // until setSelfieView or switchBothView supplies one. Audio-only mode keeps the reference.
        if(!mAliRtcEngine.isAudioOnly){
            mSfSelfieView = null
        }
    }

    fun isAudio() : Boolean{
        return mAliRtcEngine.isAudioOnly
    }

    fun mute(mute : Boolean) {
        // One flag both silences the local microphone and stops playback of the remote user
        // recorded by updateDisplay.
        mAliRtcEngine.muteLocalMic(mute, AliRtcEngine.AliRtcMuteLocalAudioMode.AliRtcMuteAudioModeDefault)
        mAliRtcEngine.muteRemoteAudioPlaying(mUID, mute)
    }

    @Synchronized
    fun setRemoteViewConfig(canvas: AliRtcEngine.AliRtcVideoCanvas,
                            uid: String,
                            aliRtcVideoTrack: AliRtcEngine.AliRtcVideoTrack) {
        mAliRtcEngine.setRemoteViewConfig(canvas, uid, aliRtcVideoTrack)
    }

    @Synchronized
    fun configLocalSimulcast(enable: Boolean, at: AliRtcEngine.AliRtcVideoTrack) {
        mAliRtcEngine.publishLocalDualStream(enable)
    }

    /**
     * Records uid before binding, so later calls to setFloatWindow and mute target this user.
     */
    @Synchronized
    fun updateDisplay(uid: String, vt: AliRtcEngine.AliRtcVideoTrack, at: AliRtcEngine.AliRtcAudioTrack) {
        mUID = uid
        // For example, vt = Screen with uid "u1" sets mUID to "u1" and binds the remote view to
        // u1's screen track. Any track value not handled below only updates mUID.
        when (vt) {
            AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera -> {
                val aliRtcVideoCanvas = AliRtcEngine.AliRtcVideoCanvas()
                mSfRemoteView?.run {
                    holder?.run {
                        this.setFormat(PixelFormat.TRANSPARENT)
                    }
                }
                aliRtcVideoCanvas.view = mSfRemoteView
                aliRtcVideoCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
                mAliRtcEngine.setRemoteViewConfig(aliRtcVideoCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
            }
            AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen -> {
                val aliRtcVideoCanvas = AliRtcEngine.AliRtcVideoCanvas()
                mSfRemoteView?.run {
                    holder?.run {
                        this.setFormat(PixelFormat.TRANSPARENT)
                    }
                }
                aliRtcVideoCanvas.view = mSfRemoteView
                aliRtcVideoCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
                mAliRtcEngine.setRemoteViewConfig(aliRtcVideoCanvas, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen)
            }
            // The same remote view gets two separate canvases, one bound to the camera track and
            // one to the screen track.
            AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth -> {
                val aliRtcVideoCanvas01 = AliRtcEngine.AliRtcVideoCanvas()
                mSfRemoteView?.run {
                    holder?.run {
                        this.setFormat(PixelFormat.TRANSPARENT)
                    }
                }
                aliRtcVideoCanvas01.view = mSfRemoteView
                aliRtcVideoCanvas01.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
                mAliRtcEngine.setRemoteViewConfig(aliRtcVideoCanvas01, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
                val aliRtcVideoCanvas02 = AliRtcEngine.AliRtcVideoCanvas()
                mSfRemoteView?.run {
                    holder?.run {
                        this.setFormat(PixelFormat.TRANSPARENT)
                    }
                }
                aliRtcVideoCanvas02.view = mSfRemoteView
                aliRtcVideoCanvas02.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
                mAliRtcEngine.setRemoteViewConfig(aliRtcVideoCanvas02, uid, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen)
            }
            else -> {}
        }
    }
}
