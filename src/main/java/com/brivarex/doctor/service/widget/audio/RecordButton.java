/*
 * Starts an audio recording through MediaManager on press and decides on release whether to keep
 * it. On up, the recording is dropped through cancelRecord if the finger left the button or the
 * hold was shorter than MIN_DURATION. Otherwise the listener gets the path from stopRecord and the
 * whole seconds held. A cancelled gesture also drops any recording in progress.
 */
package com.brivarex.doctor.service.widget.audio;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.brivarex.doctor.service.app.audio.MediaManager;
import com.brivarex.doctor.service.utils.ToastUtils;

/**
 * Records while held down. Releasing inside the button sends the recording; releasing outside
 * it, or after less than a second, drops it.
 */
public class RecordButton extends AppCompatButton {

    /**
     * In milliseconds: a 999 ms hold is dropped, while 1000 ms or more is kept.
     */
    private static final long MIN_DURATION = 1000;

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

    private OnFinishedRecordListener mListener;
    private boolean mRecording;
    private long mStartTime;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                // The start time is taken even if starting fails. With mRecording false, the up
                // and cancel branches then make no MediaManager call, and a short toast appears.
                mRecording = MediaManager.startRecord(getContext());
                mStartTime = SystemClock.elapsedRealtime();
                if (!mRecording) {
                    ToastUtils.showShort("录音失败");
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!mRecording) {
                    return true;
                }
                mRecording = false;
                // Uses view-local coordinates, so a release anywhere over the button's rectangle,
                // edges included, counts as inside.
                boolean inside = event.getX() >= 0 && event.getX() <= getWidth()
                        && event.getY() >= 0 && event.getY() <= getHeight();
                long duration = SystemClock.elapsedRealtime() - mStartTime;
                if (!inside) {
                    MediaManager.cancelRecord();
                } else if (duration < MIN_DURATION) {
                    MediaManager.cancelRecord();
                    ToastUtils.showShort("录音时间太短");
                } else {
                    String path = MediaManager.stopRecord();
                    if (path != null && mListener != null) {
                        // Truncates to whole seconds, so 2999 ms reports 2. There is no callback
                        // when stopRecord returns null or no listener is set.
                        mListener.onFinishedRecord(path, (int) (duration / 1000));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (mRecording) {
                    mRecording = false;
                    MediaManager.cancelRecord();
                }
                return true;
            default:
                // Other actions are consumed too, so the superclass never sees any touch and none
                // of these paths calls performClick.
                return true;
        }
    }
}
