package com.brivarex.doctor.service.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

public class GetVerifyButton extends AppCompatTextView {

    private static final int MESSAGE_TIME_UPDATE = 0;
    private Handler mHandler;

    /**
     * One more than the 60 seconds shown, because each tick decrements before displaying. The
     * first text is therefore 60.
     */
    private int mTimeCount = 60+1;
    private boolean mTimeUpdate = false;

    public GetVerifyButton(Context context) {
        super(context);
        init();
    }

    public GetVerifyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GetVerifyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private void init() {
        mHandler = new GetVerifyCodeHandler(this);
    }


    private boolean isTimeUpdate() {
        return mTimeUpdate;
    }

    /**
     * Ticks show 60 down to 1. At 0 the label and counter reset and no further tick is scheduled.
     */
    private void handTimeUpdate() {
        mTimeCount -= 1;
        if (mTimeCount == 0) {
            setText("获取验证码");
            mTimeUpdate = false;
            mTimeCount = 60+1;
            return;
        }
        setText("已发送(" + mTimeCount + ")");
        // tick once per second
        mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
    }

    public void stopSendCodeTime() {
        mHandler.removeMessages(0);
        setText("获取验证码");
        mTimeUpdate = false;
        mTimeCount = 60+1;
    }

    public void startCountdown() {
        // Drops any pending tick, so repeated starts never run two countdown chains at once.
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
        mTimeUpdate = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed while counting, so the button cannot be pressed again.
        if (isTimeUpdate()){
            return true;
        }
        return super.onTouchEvent(event);
    }


    /**
     * Holds the button weakly, so pending delayed ticks do not keep it alive.
     */
    private static class GetVerifyCodeHandler extends Handler {
        private WeakReference<GetVerifyButton> mReference;

        public GetVerifyCodeHandler(GetVerifyButton button) {
            mReference = new WeakReference<>(button);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_TIME_UPDATE) {
                GetVerifyButton button = mReference.get();
                if (button != null) {
                    button.handTimeUpdate();
                }
            }
        }
    }
}
