// Stand-in for RecyclerView_Divider (com.choices.divider): draws the looked-up horizontal divider below each item.
package com.choices.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private DividerLookup dividerLookup = new SimpleDividerLookup();

    public interface DividerLookup {
        Divider getHorizontalDivider(int position);
    }

    public static class SimpleDividerLookup implements DividerLookup {
        @Override
        public Divider getHorizontalDivider(int position) {
            return null;
        }
    }

    public void setDividerLookup(DividerLookup dividerLookup) {
        this.dividerLookup = dividerLookup;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Divider divider = dividerLookup.getHorizontalDivider(parent.getChildAdapterPosition(view));
        outRect.set(0, 0, 0, divider == null ? 0 : divider.size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Divider divider = dividerLookup.getHorizontalDivider(parent.getChildAdapterPosition(child));
            if (divider == null) {
                continue;
            }
            paint.setColor(divider.color);
            float top = child.getBottom() + child.getTranslationY();
            c.drawRect(child.getLeft(), top, child.getRight(), top + divider.size, paint);
        }
    }
}
