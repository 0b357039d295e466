/*
 * Search input that, while unfocused, hides the platform hint and paints its own hint text and
 * optional icon centered in the box, and shows a clear icon on the right whenever it holds text.
 * init reads the styled attributes and parks the XML hint in tempHint. Focus changes switch
 * between the centered drawing (unfocused, text wiped) and the normal hint (focused). A weakly
 * held TextWatcher toggles the clear icon, and onTouchEvent treats a press on that icon's strip as
 * a clear request that notifies OnClearListener.
 */
package com.brivarex.doctor.service.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.brivarex.doctor.service.R;

import java.lang.ref.WeakReference;

/**
 * 自定义EditText，具有 1. 显示输入文字的提示语，位于中间位置;
 * 2. 点击清空输入文字的图标;
 * 3. 改变hint的内容，字体的颜色、大小等二次编辑功能
 */

public class SearchEditView extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener{

    private final static String TAG = SearchEditView.class.getSimpleName();
    private int mHintColor = Color.BLACK; // hint的文字颜色
    private int mImageWidth; // hint内图片的宽度
    private int mImageHeight; // hint内图片的高度
    private String mHint= ""; // hint的内容
    private float mHintSize = 14f; // hint的字体大小
    private float mImageHintPadding = 5f; // hint中图片和文字的间距
    private Drawable mDelDrawable;
    private Drawable mImage;
    private EditTextWatcher mEditTextWatcher; // 输入框监听器
    private OnClearListener mOnClearListener; // 清空输入框内容的监听器
    private Paint mPaint;
    private float textWidth, textHeight;
    private float dx, dy; // hint中心的距离
    private CharSequence tempText = ""; // 缓存输入框的输入内容
    private CharSequence tempHint = ""; // 缓存hint的内容
    public interface OnClearListener{
        void onClear();
    }

    public SearchEditView(Context context) {
        this(context, null);
    }

    public SearchEditView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public SearchEditView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Attributes are read by their index in the SearchEditView styleable array; the second
        // argument of each getter is the fallback used when the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchEditView);
        if(ta != null){
            mImageWidth = ta.getDimensionPixelSize(6, 10);
            mImageHeight = ta.getDimensionPixelSize(4, 10);
            mImage = ta.getDrawable(3);
            if(mImage != null) {
                // Bounds are fixed once here, so onDraw can draw the icon at the translated origin
                // without resizing it; mImageWidth and mImageHeight also feed the centering math
                // there.
                mImage.setBounds(0, 0, mImageWidth, mImageHeight);
            }
            mHint = ta.getString(0);
            // A missing attribute yields null; the empty string keeps measureText and drawText in
            // onDraw from receiving null.
            if(mHint == null) {
                mHint = "";
            }
            mHintColor = ta.getColor(1, mHintColor);
            mHintSize = ta.getDimensionPixelSize(2, 18);
            mImageHintPadding = ta.getDimensionPixelSize(5, 10);
            ta.recycle();
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(mHintColor);
        mPaint.setTextSize(mHintSize);

        // The hint from XML is kept in tempHint and cleared on the widget, so an unfocused box
        // shows only the centered hint painted by onDraw; onFocusChange puts tempHint back when
        // focus arrives.
        tempHint = getHint();
        setHint("");

        // Its intrinsic width defines the tappable clear strip in onTouchEvent, and
        // afterTextChanged attaches it with intrinsic bounds, so the hit area and the drawn icon
        // agree.
        mDelDrawable = getResources().getDrawable(R.drawable.login_close);
        setGravity(Gravity.CENTER_VERTICAL);

        // 设置输入框触摸监听
        setOnTouchListener(this);
        // 设置输入框焦点改变监听
        setOnFocusChangeListener(this);
        // 设置输入框内容改变的监听
        mEditTextWatcher = new EditTextWatcher(this);
        // onAttachedToWindow removes and re-adds this same watcher, so registering it here as well
        // never leaves it attached twice.
        addTextChangedListener(mEditTextWatcher);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!isFocused()) { // 只在输入框没有焦点时绘制居中的hint
            // hint和drawable一起放在水平方向的中心
            textWidth = mPaint.measureText(mHint);
            textHeight = getFontLeading(mPaint);
            // Centers the whole row of icon, gap and text: with width 300, icon 20, text 100 and
            // gap 10, dx = (300 - 20 - 100 - 10) / 2 = 85, so the row spans 85 to 215.
            dx = (getWidth() - mImageWidth - textWidth - mImageHintPadding) / 2;
            dy = (getHeight() - mImageHeight) / 2;
            canvas.save(); // 保存canvas
            // The text y below subtracts dy again, cancelling this vertical shift, so the baseline
            // lands at (height + textHeight) / 2 - bottom: the font's top-to-bottom box is
            // centered vertically and the descent is lifted above its lower edge.
            canvas.translate(getScrollX() + dx, getScrollY() + dy);
            // 绘制图片
            if(mImage != null) {
                mImage.draw(canvas);
            }
            // 绘制文字
            canvas.drawText(mHint, getScrollX() + mImageWidth + mImageHintPadding,
                    getScrollY() + (getHeight() - (getHeight() - textHeight) / 2) // 默认将其居中
                            - mPaint.getFontMetrics().bottom
                            - dy , mPaint);
            // 将canvas恢复到默认的坐标系,防止后续canvas的绘制，因为坐标系的修改，出现不可预期的偏差
            canvas.restore();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 如果没有获取到输入框的焦点，就给他获取到焦点
        if(!isFocused()){
            requestFocus(); // 去尝试获取输入框的焦点，如果设置了不能获取，这个地方可能会失败
            setFocusable(true); // 设置view能否具有焦点
            setFocusableInTouchMode(true);
            postInvalidate(); // 触发view的重新绘制
        }
        // Returning false lets the same event go on to onTouchEvent, where the clear-icon hit test
        // runs.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(mDelDrawable != null){
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are tested against the global visible rect, whose left edge
                    // is then moved so that only the right strip as wide as the clear icon plus
                    // right padding counts as a hit.
                    int xDown = (int) event.getRawX();
                    int yDown = (int) event.getRawY();
                    Rect rect = new Rect();
                    getGlobalVisibleRect(rect);
                    rect.left = rect.right - mDelDrawable.getIntrinsicWidth() - getPaddingRight();
                    if(rect.contains(xDown, yDown)){
                        // Clearing fires afterTextChanged through the watcher, which removes the
                        // clear icon before the listener is told.
                        setText("");
                        if(null != mOnClearListener)
                            mOnClearListener.onClear();
                        return false; // 当点击的地方是删除按钮时，不要走默认的处理，直接返回就好
                    }
                // ACTION_DOWN outside the strip falls through to here and, like every other
                // action, reaches the default EditText handling.
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 获取字体高度
     */
    public float getFontLeading(Paint paint) {
        // Bottom minus top spans the font's full vertical extent, which onDraw uses as the height
        // of the text box it centers.
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }

    public void setOnClearListener(OnClearListener listener){
        this.mOnClearListener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cached hint comes back only while the widget's hint is empty, so a hint set some
        // other way while focused is not overwritten.
        if(hasFocus) {
            if(TextUtils.isEmpty(getHint()) && !TextUtils.isEmpty(tempHint))
                setHint(tempHint);
            if(!TextUtils.isEmpty(tempText))
                setText(tempText);
        }else {
            // Losing focus wipes the text, which through afterTextChanged also hides the clear
            // icon, and the hint, leaving onDraw to paint the centered hint instead.
            setText("");
            setHint("");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 重新添加到window时，恢复输入框内容的监听（先移除，避免重复添加）
        if(mEditTextWatcher != null) {
            removeTextChangedListener(mEditTextWatcher);
            addTextChangedListener(mEditTextWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // 当View从当前window移除的时候，会调用
        // 需要时时监听输入框的内容，所以当移除window的时候需要把添加的监听事件也移除了
        if(mEditTextWatcher != null)
            removeTextChangedListener(mEditTextWatcher);
        super.onDetachedFromWindow();
    }

    private void afterTextChanged(Editable editable){
        if(editable != null && editable.length() > 0){
            // Non-empty text shows the clear icon as the right compound drawable; null or empty
            // text removes all compound drawables.
            setCompoundDrawablesWithIntrinsicBounds(null, null, mDelDrawable, null);
        }else{
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Static and holding the view only weakly, so the watcher does not itself keep the view
     * reachable; events arriving after the view is collected are ignored.
     */
    public static class EditTextWatcher implements TextWatcher {

        private WeakReference<SearchEditView> mReference;
        public EditTextWatcher(SearchEditView view){
            this.mReference = new WeakReference<>(view);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            SearchEditView view = mReference.get();
            if(view != null)
                view.afterTextChanged(s);
        }
    }

    // 改变hint的内容，并重新绘制控件
    public void setCenterHint(String hint){
        // Only the centered text changes; tempHint, the hint shown while focused, stays as it was.
        this.mHint = hint;
        postInvalidate(); // 重新绘制
    }
}
