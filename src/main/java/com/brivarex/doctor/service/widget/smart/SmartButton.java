/*
 * Draws a square status button: a state drawable that fills the view, an optional arrow, and a
 * centered text label. mIsOnline picks the online or offline drawable and arrow and sets the label
 * color. While isUnAudit is set, each draw also replaces the label with the fixed text for the
 * current state and draws the arrow; setText clears that flag to keep a caller's text, and
 * setOnlineOrNot sets it. onMeasure must run before drawing, because it sets the drawable bounds
 * and the text baseline that onDraw uses.
 */
package com.brivarex.doctor.service.widget.smart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;

class SmartButton extends View implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Last switch-animation progress as a 0 to 1 fraction, written by onAnimationUpdate.
     */
    private float mPercent;
    private int mBackgroundColor = Color.parseColor("#b4282d");
    private int mDotColor = Color.WHITE;
    private Paint mPaint;
    private Paint mBackgroundPaint;
    private Rect mBackgroundRect;
    private Drawable mOnlineDrawable,mOfflineDrawable;
    private int mBaseLine;

    private boolean mIsOnline=true;
    private Drawable mArrowUpOnline,mArrowUpOffline;

    private String mContent="在线";
    /**
     * When true, the label follows mIsOnline and the arrow is drawn; when false, mContent is shown
     * exactly as setText left it.
     */
    private boolean isUnAudit=false;

    public SmartButton(Context context) {
        super(context);
        init();
    }

    public SmartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        setLayerType(LAYER_TYPE_SOFTWARE,null);

        mPaint=new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(mDotColor);
        // Label size is 15 dp converted to pixels through the application context.
        mPaint.setTextSize(ArmsUtils.dip2px(getContext().getApplicationContext(), 15));

        mBackgroundPaint=new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setDither(true);
        mBackgroundPaint.setColor(mBackgroundColor);

        mBackgroundRect=new Rect();
        mOnlineDrawable= ContextCompat.getDrawable(getContext(),R.drawable.ic_doctor_online);
        mOfflineDrawable=ContextCompat.getDrawable(getContext(),R.drawable.ic_doctor_offline);
        mArrowUpOnline=ContextCompat.getDrawable(getContext(),R.drawable.ic_doctor_state_up_arrow_online);
        mArrowUpOffline=ContextCompat.getDrawable(getContext(),R.drawable.ic_doctor_state_up_arrow_offline);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Must run before drawText, since drawBackground sets the label color and may overwrite
        // mContent for this frame.
        drawBackground(canvas);

        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mContent, mBackgroundRect.centerX(),
                    mBaseLine,mPaint);
    }

    private void drawBackground(Canvas canvas){
        if(mIsOnline){
            if(isUnAudit){
                mContent="在线";
            }
            mPaint.setColor(Color.WHITE);
            mOnlineDrawable.draw(canvas);
            if (isUnAudit){
                mArrowUpOnline.draw(canvas);
            }
        }else {
            if(isUnAudit){
                mContent="离线";
            }
            // The offline state draws the label in a grey text color instead of white.
            mPaint.setColor(Color.parseColor("#999999"));
            mOfflineDrawable.draw(canvas);
            if (isUnAudit){
                mArrowUpOffline.draw(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width size is used and the view is made square; the height spec and both spec
        // modes are ignored.
        int width=MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width,width);
        mBackgroundRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        mOnlineDrawable.setBounds(mBackgroundRect);
        mOfflineDrawable.setBounds(mBackgroundRect);
        // The view is square, so right equals bottom; the arrow box is 60 px wide and 30 px tall,
        // centered horizontally at a quarter of the height, e.g. a 200 px view gives 70,50 to
        // 130,80.
        mArrowUpOnline.setBounds((mBackgroundRect.right-60)/2,mBackgroundRect.bottom/4,(mBackgroundRect.bottom-60)/2+60,mBackgroundRect.right/4+30);
        mArrowUpOffline.setBounds(mArrowUpOnline.getBounds());
        // Centers the text vertically from its font metrics, e.g. a 200 px view with top -40 and
        // bottom 10 gives (200 - 10 + 40) / 2 = 115, then 10 px lower is 125.
        int baseLine = (mBackgroundRect.bottom + mBackgroundRect.top
                - mPaint.getFontMetricsInt().bottom -
                mPaint.getFontMetricsInt().top) / 2;
        mBaseLine=baseLine+10;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The menu's switch animation runs from 0 to 100, so dividing by 100 stores a 0 to 1
        // fraction.
        float value = (Float) animation.getAnimatedValue()/100;
        mPercent=value;
        invalidate();
    }

    Paint getBackgroundPaint() {
        return mBackgroundPaint;
    }

    /**
     * drawBackground sets the label paint color from the online state on every draw.
     */
    void setDotColor(int color) {
        mDotColor = color;
        mPaint.setColor(mDotColor);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        mBackgroundPaint.setColor(mBackgroundColor);
        invalidate();
    }

    /**
     * Shows a caller's label and stops drawBackground from replacing it or drawing the arrow.
     */
    public void setText(String text){
        mContent=text;
        isUnAudit=false;
        invalidate();
    }

    public void setOnlineOrNot(boolean isOnline){
        // Switches to state-driven text even when the state is unchanged, so it always redraws.
        isUnAudit=true;
        if (mIsOnline==isOnline){
            invalidate();
            return;
        }
        mIsOnline=isOnline;
        invalidate();
    }
}
