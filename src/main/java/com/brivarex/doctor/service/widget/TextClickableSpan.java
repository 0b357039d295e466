/*
 * Clickable span that paints its text in a chosen color with an optional underline and forwards
 * taps to a View.OnClickListener. Builder gathers the settings; building the span sets
 * LinkMovementMethod on the builder's TextView, without which taps are not routed to spans, and
 * makes the tap highlight transparent. clear() drops the listener and the TextView reference so
 * later taps do nothing.
 */
package com.brivarex.doctor.service.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

/**
 * TextView文本下划线+颜色+点击事件
 */

public class TextClickableSpan extends ClickableSpan {

    private WeakReference<Context> mWeakReference;
    private int mTextColor;
    /** 是否显示下划线 */
    private boolean mShowUnderLine;
    private View.OnClickListener mOnClickListener;
    private TextView mTextView;

    /**
     * Both the TextView given to Builder and a context from withContext must be non-null before
     * build, since both are used right away here.
     */
    private TextClickableSpan(Builder builder) {
        mWeakReference = new WeakReference<>(builder.mContext);
        mTextColor = builder.mTextColor;
        mShowUnderLine = builder.mShowUnderLine;
        mOnClickListener = builder.mOnClickListener;
        mTextView = builder.mTextView;
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setHighlightColor(ContextCompat.getColor(builder.mContext, android.R.color.transparent));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Color and underline are applied from the fields on every redraw, replacing the
        // TextView's default link styling; a color never set stays 0, which is fully transparent.
        ds.setColor(mTextColor);
        ds.setUnderlineText(mShowUnderLine);
    }

    @Override
    public void onClick(View view) {
        Context context = mWeakReference.get();
        // Taps are forwarded only while the context is still reachable and a listener is set, so
        // after clear() they are ignored.
        if(context != null && mOnClickListener != null)
            mOnClickListener.onClick(view);
    }

    public void clear() {
        mOnClickListener = null;
        mTextView = null;
    }

    public static final class Builder {

        private Context mContext;
        private int mTextColor;
        private boolean mShowUnderLine;
        private View.OnClickListener mOnClickListener;
        private TextView mTextView;

        public Builder(TextView textView) {
            this.mTextView = textView;
        }

        public Builder withContext(@NonNull Context context) {
            // The application context is stored rather than the one passed in, so the span never
            // points at a shorter-lived context.
            this.mContext = context.getApplicationContext();
            return this;
        }

        public Builder withTextColor(@ColorInt int textColor) {
            this.mTextColor = textColor;
            return this;
        }

        public Builder withShowUnderLine(boolean showUnderLine) {
            this.mShowUnderLine = showUnderLine;
            return this;
        }

        public Builder withOnClickListener(View.OnClickListener onClickListener) {
            this.mOnClickListener = onClickListener;
            return this;
        }

        public TextClickableSpan build() {
            return new TextClickableSpan(this);
        }
    }

}
