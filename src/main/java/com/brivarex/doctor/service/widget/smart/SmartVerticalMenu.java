/*
 * Builds a vertical pop-up menu: a SmartButton at the bottom opens and closes it, and two radio
 * buttons for online and offline appear above it. One switch animator running 0 to 100 drives both
 * this view, which grows a shadowed white rounded rectangle upward from the button, and the button
 * itself. A second animator scales and fades the radio buttons: it shows them after opening
 * finishes and hides them as closing starts. Child order matters, with the button at index 0 and
 * the radio buttons after it. A change of selection closes the menu and reaches the
 * ItemClickListener, and while the menu is disabled, clicks are undone and reported instead.
 */
package com.brivarex.doctor.service.widget.smart;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.brivarex.doctor.service.R;

import java.util.ArrayList;

public class SmartVerticalMenu extends ViewGroup implements View.OnClickListener, ValueAnimator.AnimatorUpdateListener,
        Animator.AnimatorListener {
    private static final int DEFAULT_BTN_SIZE=70;
    private static final int DEFAULT_PADDING=10;
    private boolean mOpen = false;
    /**
     * Bounds of the shadowed rectangle drawn behind the children, reshaped by onAnimationUpdate on
     * each animation frame.
     */
    private RectF mRect=new RectF();
    private ValueAnimator mSwitchAnimation, mScaleAnimator;
    private Paint mPaint;
    /**
     * Only the radio buttons; the switch button is kept out so the scale animator never hides it.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    private RadioButton mRbOnline,mRbOffline;
    private SmartButton mSwitchBtn;
    private int mSwitchDuration =200, mScaleDuration =100;
    private float mShadowWidth =30;
    /**
     * When false, onClick undoes radio clicks and calls onDisable instead of acting.
     */
    private boolean mEnable=true;
    private ItemClickListener listener;

    private int mOuterPadding,mInnerPadding,mVerticalPadding,mSwitchBtnSize,mMenuHeight,mDotColor,mShadowColor,mBackgroundColor;

    public interface ItemClickListener{
        void onMenuClick(boolean isOnline);
        void onDisable();
    }

    public SmartVerticalMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.SmartVerticalMenu);
        // Attributes are read by their position in the SmartVerticalMenu styleable, so reordering
        // the declared attributes changes which value each field receives.
        mOuterPadding=typedArray.getDimensionPixelSize(5,dip2px(context,DEFAULT_PADDING));
        mInnerPadding=typedArray.getDimensionPixelSize(4,dip2px(context,DEFAULT_PADDING/2));
        mVerticalPadding=typedArray.getDimensionPixelSize(8,dip2px(context,DEFAULT_PADDING));

        mSwitchBtnSize=typedArray.getDimensionPixelSize(7,dip2px(context,DEFAULT_BTN_SIZE));

        mDotColor=typedArray.getColor(1,Color.WHITE);
        mShadowColor=typedArray.getColor(6,Color.parseColor("#40000000"));
        mBackgroundColor=typedArray.getColor(0,Color.parseColor("#b4282d"));
        // Space left for the items, e.g. a 140 px button with 20 px vertical padding leaves 100
        // px, so each radio button gets 50 px.
        mMenuHeight=mSwitchBtnSize-mVerticalPadding*2;

        typedArray.recycle();
        // Runs after the attributes are read, because init passes the colors and sizes to the
        // children it creates.
        init();
        setLayerType(LAYER_TYPE_SOFTWARE,null);
    }

    /**
     * Rounds to the nearest pixel, e.g. 5 dp at density 1.5 gives 7.5 + 0.5 = 8.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setListener(ItemClickListener listener){
        this.listener=listener;
    }

    private void init(){
        mSwitchBtn=new SmartButton(getContext());
        mSwitchBtn.setOnClickListener(this);
        mSwitchBtn.setDotColor(mDotColor);
        mSwitchBtn.setBackgroundColor(mBackgroundColor);

        // Copies the button's anti-aliased background paint and then makes it white with a 15 px
        // shadow in the configured shadow color.
        mPaint=new Paint(mSwitchBtn.getBackgroundPaint());
        mPaint.setShadowLayer(15,0,0,mShadowColor);
        mPaint.setColor(Color.WHITE);

        initScaleAnimator();
        // Must come after mSwitchBtn is created, since initSwitchAnimator registers the button as
        // an update listener only when it is non-null.
        initSwitchAnimator();

        // Added first, so the button is child 0; onMeasure and onLayout start their loops at 1 to
        // skip it.
        addView(mSwitchBtn,new ViewGroup.LayoutParams(mSwitchBtnSize,mSwitchBtnSize));

        mRbOnline=new RadioButton(getContext());
        configRadiobutton(mRbOnline);
        mRbOnline.setText("在线");
        addView(mRbOnline,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,mMenuHeight/2));

        mRbOffline=new RadioButton(getContext());
        configRadiobutton(mRbOffline);
        mRbOffline.setText("离线");
        addView(mRbOffline,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,mMenuHeight/2));

        mViews.add(mRbOnline);
        mViews.add(mRbOffline);
    }

    private void configRadiobutton(RadioButton radioButton){
        Drawable drawable= ContextCompat.getDrawable(getContext(),R.drawable.selector_radio_status);
        radioButton.setButtonDrawable(drawable);
        radioButton.setTextSize(12);
        radioButton.setBackground(null);
        radioButton.setTextColor(ContextCompat.getColorStateList(getContext(),R.color.rb_blue_gray_selector));
        // Items stay hidden until mScaleAnimator scales them above 0.
        radioButton.setVisibility(GONE);
        radioButton.setOnClickListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Stacks the items from the top, each centered horizontally and placed mInnerPadding below
        // the previous one.
        int paddingTop=mOuterPadding;
        for (int i=1;i<getChildCount();i++){
            View view=getChildAt(i);
            int left=(getMeasuredWidth()-view.getMeasuredWidth())/2;
            view.layout(left,paddingTop+mInnerPadding,view.getMeasuredWidth()+left,view.getMeasuredHeight()+paddingTop+mInnerPadding);
            paddingTop=paddingTop+view.getMeasuredHeight()+mInnerPadding;
        }
        // The button is always pinned to the bottom edge, full width.
        mSwitchBtn.layout(0,getMeasuredHeight()-mSwitchBtnSize,getMeasuredWidth(),getMeasuredHeight());
    }

    private void setViewScale(View view, float value) {
        // A scale of 0 removes the item from view, and any other value makes it visible before it
        // is scaled about its center.
        if (value == 0)
            view.setVisibility(GONE);
        else
        if (view.getVisibility() != VISIBLE)
            view.setVisibility(VISIBLE);
        view.setPivotX(view.getMeasuredWidth() / 2);
        view.setPivotY(view.getMeasuredHeight() / 2);
        view.setScaleX(value);
        view.setScaleY(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is three quarters of the button plus each item and its inner padding plus both
        // outer paddings, e.g. 105 + 2 × (50 + 10) + 2 × 20 = 265 for a 140 px button.
        int height=mSwitchBtnSize*3/4;
        int childHeightSpec=MeasureSpec.makeMeasureSpec(mMenuHeight,MeasureSpec.AT_MOST);
        for (int i=1;i<getChildCount();i++){
            View childView=getChildAt(i);
            measureChild(childView,childHeightSpec,heightMeasureSpec);
            height=height+childView.getMeasuredHeight()+mInnerPadding;
        }

        int btnSpec=MeasureSpec.makeMeasureSpec(mSwitchBtnSize,MeasureSpec.EXACTLY);
        mSwitchBtn.measure(btnSpec,btnSpec);

        height=height+mOuterPadding*2;
        int width=mSwitchBtnSize;
        setMeasuredDimension(width,height);
    }

    @Override
    public void onClick(View v) {
        // A click has already checked the tapped radio button, so it is unchecked again when the
        // other one holds the selection, and the previous choice stays.
        if(!mEnable){
            if(v==mRbOnline && mRbOffline.isChecked()){
                mRbOnline.setChecked(false);
            }else if(v==mRbOffline && mRbOnline.isChecked()){
                mRbOffline.setChecked(false);
            }
            if (listener!=null){
                listener.onDisable();
            }
            return;
        }
        if (v instanceof SmartButton){
            toggle();
        }else if(v==mRbOnline){
            // Acts only when the selection changes; tapping the selected item does nothing.
            // Otherwise the menu closes through toggle, and the listener gets the new online
            // state.
            if(mRbOffline.isChecked()){
                mRbOnline.setChecked(true);
                mRbOffline.setChecked(false);
                toggle();
                if (listener!=null){
                    listener.onMenuClick(mRbOnline.isChecked());
                }
            }
        }else if(v==mRbOffline){
            if(mRbOnline.isChecked()){
                mRbOnline.setChecked(false);
                mRbOffline.setChecked(true);
                toggle();
                if (listener!=null){
                    listener.onMenuClick(mRbOnline.isChecked());
                }
            }
        }
    }

    public void toggle() {
        // Ignored while either animation is running, so a tap cannot reverse the menu halfway.
        if (mSwitchAnimation.isRunning() || mScaleAnimator.isRunning())
            return;
        if (mOpen) {
            mSwitchAnimation.setFloatValues(100F, 0F);
        } else {
            mSwitchAnimation.setFloatValues(0, 100F);
        }
        // Flipped before start so onAnimationStart and onAnimationEnd see the target state.
        mOpen = !mOpen;
        mSwitchAnimation.start();
    }

    public boolean isOpened() {
        return mOpen;
    }

    private void initScaleAnimator() {
        if (mScaleAnimator == null) {
            mScaleAnimator = ValueAnimator.ofFloat(0, 1);
            // Scale and alpha use the same 0 to 1 value, so items grow and fade in together.
            mScaleAnimator.addUpdateListener((animatorUpdateListener) -> {
                for (View view : mViews) {
                    setViewScale(view, (Float) animatorUpdateListener.getAnimatedValue());
                    view.setAlpha((Float) animatorUpdateListener.getAnimatedValue());
                }
            });
            mScaleAnimator.setDuration(mScaleDuration);
        }
    }

    /**
     * 初始化展开动画
     */
    private void initSwitchAnimator() {
        if (mSwitchAnimation == null) {
            mSwitchAnimation = ValueAnimator.ofFloat(0, 100);
            mSwitchAnimation.setDuration(mSwitchDuration);
            mSwitchAnimation.addUpdateListener(this);
            if (mSwitchBtn != null)
                mSwitchAnimation.addUpdateListener(mSwitchBtn);
            mSwitchAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            mSwitchAnimation.addListener(this);
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float height=getMeasuredHeight();
        // Progress 100 gives scroll 0, and the rectangle reaches the top; e.g. height 265 and a
        // 140 px button at progress 60 gives scroll 106, below the 125 limit, so the top is 136.
        float scroll=height*(1-((float) animation.getAnimatedValue()/100));
        if(scroll<height-mSwitchBtnSize){
            mRect.set(mShadowWidth,scroll+mShadowWidth,getMeasuredWidth()-mShadowWidth,getMeasuredHeight()-mSwitchBtnSize/2);
        }else {
            // Early in the opening, and late in the closing, the rectangle collapses to zero
            // height at the button's middle.
            mRect.set(mShadowWidth,getMeasuredHeight()-mSwitchBtnSize/2,getMeasuredWidth()-mShadowWidth,getMeasuredHeight()-mSwitchBtnSize/2);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn before the children so the rectangle sits behind the items and the button.
        if (mRect != null)
            canvas.drawRoundRect(mRect, 20, 20, mPaint);
        super.dispatchDraw(canvas);
    }

    private void showItems() {
        mScaleAnimator.setFloatValues(0, 1);
        mScaleAnimator.start();
    }

    private void hideItems() {
        mScaleAnimator.setFloatValues(1, 0);
        mScaleAnimator.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // mOpen is already false when closing starts, so the items shrink before the rectangle
        // retracts.
        if (!mOpen)
            hideItems();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When opening, the items only appear once the rectangle has fully grown.
        if (mOpen)
            showItems();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * setChecked does not fire onClick, so the listener is not called; the button switches to its
     * state-driven label.
     */
    public void setOnlineOrNot(boolean isOnline){
        if(isOnline){
            mRbOnline.setChecked(true);
            mRbOffline.setChecked(false);
        }else {
            mRbOnline.setChecked(false);
            mRbOffline.setChecked(true);
        }
        mSwitchBtn.setOnlineOrNot(isOnline);
    }

    /**
     * A later setOnlineOrNot switches the button back to the state label.
     */
    public void setText(String text){
        mSwitchBtn.setText(text);
    }

    public void setEnable(boolean enable){
        mEnable=enable;
    }

    public boolean getOnlienRbStatus(){
        return mRbOnline.isChecked();
    }

    public void setSwitchDuration(int mSwitchDuration) {
        this.mSwitchDuration = mSwitchDuration;
    }

    public void setScaleDuration(int mScaleDuration) {
        this.mScaleDuration = mScaleDuration;
        // Applied directly to the existing scale animator.
        mScaleAnimator.setDuration(mScaleDuration);
    }
}
