/*
 * Draws a horizontal line under items of a vertical RecyclerView and reserves the same space below
 * each one. getItemOffsets and onDraw both ask hasLine, so the reserved space and the painted line
 * follow one rule. The style decides only whether the adapter's last item gets a line. The Builder
 * collects colour, thickness, margins and style, and converts sizes given with a unit into pixels
 * using the context's display metrics.
 */
package com.brivarex.doctor.service.widget.rv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Line below the items of a vertical list. Sizes given with a unit take TypedValue units
 * (0 px, 1 dp); sizes without one are px.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * A line after every item but the last.
     */
    public static final int STYLE_BETWEEN = 1;
    /**
     * A line after the last item too.
     */
    public static final int STYLE_END = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private final int marginLeft;
    private final int marginRight;
    private final int style;

    private RecyclerViewDivider(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
        marginLeft = builder.marginLeft;
        marginRight = builder.marginRight;
        style = builder.style;
    }

    /**
     * A view with no adapter position, such as one being removed, gets no line.
     */
    private boolean hasLine(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, no item counts as last, so every positioned item gets a line.
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        // Style is read as a bit set and affects only the last item: any value with the STYLE_END
        // bit (2 or 3) lines it. Every other item is lined whatever the style.
        return !last || (style & STYLE_END) != 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(view, parent) ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Margins sit inside the list's horizontal padding, and one left/right pair serves every
        // line.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line follows the child's bottom margin and its translationY, so it moves with
            // the item during animations. For example, bottom 300, margin 8, translation 0 and
            // size 2 give a line from y 308 to 310.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color = Color.LTGRAY;
        /**
         * Defaults to 1 pixel until setSize converts a value given with a unit.
         */
        private int size = 1;
        private int marginLeft;
        private int marginRight;
        private int style = STYLE_BETWEEN;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setSize(int unit, float size) {
            this.size = toPx(unit, size);
            return this;
        }

        public Builder setMarginLeft(int px) {
            this.marginLeft = px;
            return this;
        }

        public Builder setMarginRight(int px) {
            this.marginRight = px;
            return this;
        }

        public Builder setMarginRight(int unit, float margin) {
            this.marginRight = toPx(unit, margin);
            return this;
        }

        /**
         * STYLE_BETWEEN, STYLE_END or both.
         */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        private int toPx(int unit, float value) {
            // Rounds to the nearest pixel: 0.5 dp at density 3 is 1.5, which becomes 2.
            return Math.round(TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics()));
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
