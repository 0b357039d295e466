/*
 * Lets a text view be dragged vertically inside its parent by changing its translationY. A touch
 * that never moves past the system touch slop counts as a click instead. On down, onTouchEvent
 * records the raw finger position and the starting translation. Once movement passes the slop,
 * each move clamps the new translation through clamp, so the view's edges stay within the parent's
 * height. rePositionSelf applies the same clamp to the current translation.
 */
package com.brivarex.doctor.service.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Floating button the user can drag up and down inside its parent; a tap without a drag clicks.
 */
public class VerticalDragFloatActionButton extends AppCompatTextView {

    private final int touchSlop;
    private float downRawY;
    private float downTranslationY;
    private boolean dragging;

    public VerticalDragFloatActionButton(Context context) {
        this(context, null);
    }

    public VerticalDragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public VerticalDragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because translating the view shifts its local
                // coordinates under the finger. For example, down at rawY 500 with translation 0,
                // then a move to 560, gives dy 60 and translation 60.
                downRawY = event.getRawY();
                downTranslationY = getTranslationY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downRawY;
                // Once set, dragging stays true until the next down, so a drag that comes back
                // near its start still does not click on up.
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    setTranslationY(clamp(downTranslationY + dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Moves the button back inside its parent, e.g. after the parent's height changed.
     */
    public void rePositionSelf() {
        float clamped = clamp(getTranslationY());
        if (clamped != getTranslationY()) {
            setTranslationY(clamped);
        }
    }

    /**
     * Keeps the top at or below the parent's top and the bottom at or above the parent's bottom.
     * With top 100, bottom 200 and parent height 800, translation runs from -100 to 600. If the
     * view is taller than the parent, max falls below min and the top edge wins. Without a View
     * parent the value passes through unchanged.
     */
    private float clamp(float translationY) {
        if (!(getParent() instanceof View)) {
            return translationY;
        }
        int parentHeight = ((View) getParent()).getHeight();
        float min = -getTop();
        float max = parentHeight - getBottom();
        if (max < min) {
            return min;
        }
        return Math.max(min, Math.min(max, translationY));
    }
}
