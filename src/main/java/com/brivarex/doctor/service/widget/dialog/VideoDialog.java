/*
 * Full-screen, non-cancelable dialog that plays one video and closes itself when playback
 * completes. Builder gathers a url and a completion listener; build creates the dialog, applies
 * the listener and calls setUrl, which sets up and starts the player at once. The dismiss override
 * detaches the player callback and releases all players before the dialog closes, so playback
 * stops however the dialog ends.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.view.View;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.video.SampleVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class VideoDialog extends BaseDialog implements View.OnClickListener {


    private SampleVideo videoPlayer;
    private String url;
    private OnDialogListener mOnDialogListener;

    public interface OnDialogListener {
        void onVideoComplete();
    }

    public VideoDialog(Context context) {
        super(context, R.style.hkwbasedialog);
    }

    /**
     * Values are only applied in build, and each call to build creates a new dialog.
     */
    public static class Builder {

        private Context mContext;
        private String          mUrl;

        private OnDialogListener mOnDialogListener = null;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public Builder setOnDialogListener(OnDialogListener l) {
            mOnDialogListener = l;
            return this;
        }

        public VideoDialog build() {
            VideoDialog dialog = new VideoDialog(mContext);
            dialog.setUrl(mUrl);
            dialog.setOnDialogListener(mOnDialogListener);
            return dialog;
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }


    @Override
    public void initView() {
        initVideo();
        // Back presses and outside touches are ignored, so the dialog ends through completion or
        // an explicit dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setFullWidth();
        setFullHeight();
    }

    private void initVideo() {
        videoPlayer = (SampleVideo) find(R.id.video_player);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);

        videoPlayer.setIsTouchWiget(false);
        //关闭按钮
        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack(){
            @Override
            public void onAutoComplete(String url, Object... objects) {
                // The listener is notified before dismiss releases the player.
                if (mOnDialogListener != null) mOnDialogListener.onVideoComplete();
                dismiss();
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.hh_dialog_video;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Clearing the callback first stops completion events from reaching this dialog during and
        // after the release.
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        super.dismiss();
    }

    private void setUrl(String url) {
        this.url = url;
        // Uses videoPlayer found in initVideo and starts playback immediately; when reached
        // through build, this happens before show is called.
        videoPlayer.setUp(this.url, true, "");
        videoPlayer.startPlayLogic();
    }

    public void setOnDialogListener(OnDialogListener l) {
        mOnDialogListener = l;
    }
}
