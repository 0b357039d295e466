// Stand-in for AndroidPicker (cn.qqtheme.framework): a wheel that shows text items, scrolls by dragging and reports the index.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private int downIndex;
    private int offset = 3;
    private int textColor = 0xFF0288CE;
    private int normalColor = 0xFF999999;
    private int dividerColor = 0xFF83CDE6;
    private boolean dividerVisible = true;
    private boolean cycle;
    private float textSize;
    private float dragOffset;
    private float lastY;
    private OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
        if (selectedIndex >= this.items.size()) {
            selectedIndex = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setItems(List<String> items, int index) {
        setItems(items);
        setSelectedIndex(index);
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
            invalidate();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setTextSize(float sp) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
        invalidate();
    }

    public void setCycleDisable(boolean cycleDisable) {
        cycle = !cycleDisable;
        invalidate();
    }

    public void setOffset(int offset) {
        this.offset = offset;
        requestLayout();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    protected void onItemSelected(int index) {
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelected(index);
        }
    }

    private float rowHeight() {
        return textSize * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        float w = 0;
        for (String item : items) {
            w = Math.max(w, paint.measureText(item));
        }
        int width = resolveSize((int) w + getPaddingLeft() + getPaddingRight() + (int) textSize * 2, widthMeasureSpec);
        int height = resolveSize((int) (rowHeight() * (offset * 2 + 1)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        int n = items.size();
        for (int i = -offset - 1; i <= offset + 1 && n > 0; i++) {
            int index = selectedIndex + i;
            if (cycle) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + i * row + dragOffset;
            paint.setColor(i == 0 ? textColor : normalColor);
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        if (dividerVisible) {
            paint.setColor(dividerColor);
            canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, paint);
            canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, paint);
        }
    }

    private void step(int delta) {
        int n = items.size();
        int index = selectedIndex + delta;
        if (cycle && n > 0) {
            index = ((index % n) + n) % n;
        }
        if (index >= 0 && index < n) {
            selectedIndex = index;
        }
    }

    /**
     * Only finger movement turns the wheel here, and on release the wheel stops at once on the row
     * it reached. The library's WheelView behaves differently: it keeps scrolling after a fling
     * and eases onto the nearest row.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float row = rowHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                downIndex = selectedIndex;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                while (dragOffset > row / 2) {
                    step(-1);
                    dragOffset -= row;
                }
                while (dragOffset < -row / 2) {
                    step(1);
                    dragOffset += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (selectedIndex != downIndex) {
                    onItemSelected(selectedIndex);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
