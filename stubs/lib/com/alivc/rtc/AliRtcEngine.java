// Stand-in for Aliyun RTC (com.alivc.rtc): records the call setup; joining calls back success, remote user events are raised by the notify* methods.
package com.alivc.rtc;

import android.content.Context;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

public class AliRtcEngine {
    public static int h5CompatibleMode;
    private static AliRtcEngine instance;

    public AliRtcAuthInfo authInfo;
    public String userName;
    public boolean joined;
    public boolean previewing;
    public boolean speakerphone;
    public boolean audioOnly;
    public boolean publishVideo = true;
    public boolean publishAudio = true;
    public boolean publishDualStream;
    public boolean micMuted;
    public int cameraSwitches;
    public AliRtcVideoCanvas localCanvas;
    public final Map<String, AliRtcVideoCanvas> remoteCanvases = new HashMap<>();
    public final Map<String, Boolean> remoteAudioMuted = new HashMap<>();
    private AliRtcEngineEventListener eventListener;
    private AliRtcEngineNotify engineNotify;

    public enum AliRtcRenderMode {
        AliRtcRenderModeAuto
    }

    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth
    }

    public enum AliRtcAudioTrack {
        AliRtcAudioTrackNo, AliRtcAudioTrackMic
    }

    public enum AliRtcUserOfflineReason {
        AliRtcUserOfflineQuit
    }

    public enum AliRtcMuteLocalAudioMode {
        AliRtcMuteAudioModeDefault
    }

    public static class AliRtcVideoCanvas {
        public SurfaceView view;
        public AliRtcRenderMode renderMode = AliRtcRenderMode.AliRtcRenderModeAuto;
    }

    public static synchronized AliRtcEngine getInstance(Context context) {
        if (instance == null) {
            instance = new AliRtcEngine();
        }
        return instance;
    }

    public static void setH5CompatibleMode(int mode) {
        h5CompatibleMode = mode;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        eventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        engineNotify = notify;
    }

    /**
     * Each setter here only stores its flag and returns 0, touching no audio or video device; the
     * Aliyun engine can return failure codes.
     */
    public int enableSpeakerphone(boolean enable) {
        speakerphone = enable;
        return 0;
    }

    public int publishLocalVideoStream(boolean enable) {
        publishVideo = enable;
        return 0;
    }

    public int publishLocalAudioStream(boolean enable) {
        publishAudio = enable;
        return 0;
    }

    public int publishLocalDualStream(boolean enable) {
        publishDualStream = enable;
        return 0;
    }

    public int setAudioOnlyMode(boolean audioOnly) {
        this.audioOnly = audioOnly;
        return 0;
    }

    public boolean isAudioOnly() {
        return audioOnly;
    }

    public int setLocalViewConfig(AliRtcVideoCanvas canvas, AliRtcVideoTrack track) {
        localCanvas = canvas;
        return 0;
    }

    public int setRemoteViewConfig(AliRtcVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        remoteCanvases.put(uid, canvas);
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        cameraSwitches++;
        return 0;
    }

    /**
     * Calls onJoinChannelResult with success at once, on the caller's thread and before returning,
     * with no server contacted; the Aliyun engine reports the result later, when the join
     * completes.
     */
    public int joinChannel(AliRtcAuthInfo authInfo, String userName) {
        this.authInfo = authInfo;
        this.userName = userName;
        joined = true;
        if (eventListener != null) {
            eventListener.onJoinChannelResult(0, authInfo.channelId, 0);
        }
        return 0;
    }

    public int leaveChannel() {
        joined = false;
        return 0;
    }

    public void destroy() {
        synchronized (AliRtcEngine.class) {
            if (instance == this) {
                instance = null;
            }
        }
        eventListener = null;
        engineNotify = null;
    }

    public int muteLocalMic(boolean mute, AliRtcMuteLocalAudioMode mode) {
        micMuted = mute;
        return 0;
    }

    public int muteRemoteAudioPlaying(String uid, boolean mute) {
        remoteAudioMuted.put(uid, mute);
        return 0;
    }

    /** Raises the remote-user events the media server would send. */
    public void notifyRemoteUserOnLine(String uid) {
        if (engineNotify != null) {
            engineNotify.onRemoteUserOnLineNotify(uid, 0);
        }
    }

    public void notifyRemoteTrackAvailable(String uid, AliRtcAudioTrack audioTrack, AliRtcVideoTrack videoTrack) {
        if (engineNotify != null) {
            engineNotify.onRemoteTrackAvailableNotify(uid, audioTrack, videoTrack);
        }
    }

    public void notifyRemoteUserOffLine(String uid, AliRtcUserOfflineReason reason) {
        if (engineNotify != null) {
            engineNotify.onRemoteUserOffLineNotify(uid, reason);
        }
    }

    /** The engine in use, or null after destroy. */
    public static synchronized AliRtcEngine current() {
        return instance;
    }
}
