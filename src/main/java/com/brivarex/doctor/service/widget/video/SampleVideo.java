/*
 * Subclass of GSYVideoPlayer's StandardGSYVideoPlayer whose two constructors pass straight to the
 * superclass, adding no behaviour.
 */
package com.brivarex.doctor.service.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频播放控件
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
