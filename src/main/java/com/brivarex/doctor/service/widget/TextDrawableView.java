/*
 * An AppCompatTextView subclass with nothing of its own: each of its three constructors forwards
 * its arguments to the matching superclass constructor, so it behaves exactly like
 * AppCompatTextView.
 */
package com.brivarex.doctor.service.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with compound drawables, used for title-bar buttons.
 */
public class TextDrawableView extends AppCompatTextView {

    public TextDrawableView(Context context) {
        super(context);
    }

    public TextDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
