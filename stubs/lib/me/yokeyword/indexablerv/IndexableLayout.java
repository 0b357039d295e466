// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): a list grouped under pinyin initials with a touchable letter bar.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IndexableLayout extends FrameLayout {
    private static final String ALL_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final RecyclerView mRecyclerView;
    private final IndexBar mIndexBar;
    private final TextView mOverlay;
    private final List<Object> rows = new ArrayList<>();
    private final List<String> letters = new ArrayList<>();
    private IndexableAdapter adapter;
    private boolean showAllLetter = true;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new IndexBar(context);
        addView(mIndexBar, new LayoutParams((int) (20 * density), LayoutParams.MATCH_PARENT, Gravity.END));
        mOverlay = new TextView(context);
        mOverlay.setTextSize(32);
        mOverlay.setTextColor(0xFFFFFFFF);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setVisibility(GONE);
        addView(mOverlay, new LayoutParams((int) (70 * density), (int) (70 * density), Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOverlayStyle_MaterialDesign(int color) {
        // Only sets the background of a plain square overlay centered in the layout, while the
        // library's Material Design style draws a bubble beside the index bar.
        mOverlay.setBackgroundColor(color);
    }

    /**
     * Empty here, so every sort compares the full lowercase pinyin; the library's setCompareMode
     * chooses between sorting by first letter only, by all letters, or not sorting.
     */
    public void setCompareMode(int mode) {
    }

    public void showAllLetter(boolean show) {
        showAllLetter = show;
        mIndexBar.invalidate();
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.observer = this::rebuild;
        mRecyclerView.setAdapter(new RowAdapter());
        rebuild();
    }

    private static String letterOf(String pinyin) {
        char c = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        Map<IndexableEntity, String> pinyins = new IdentityHashMap<>();
        List<IndexableEntity> sorted = new ArrayList<>((List<IndexableEntity>) adapter.datas);
        for (IndexableEntity entity : sorted) {
            String field = entity.getFieldIndexBy();
            String pinyin = field == null ? "" : Pinyin.toPinyin(field, "").toLowerCase(Locale.ROOT);
            entity.setFieldPinyinIndexBy(pinyin);
            pinyins.put(entity, pinyin);
        }
        Collections.sort(sorted, (a, b) -> {
            String pa = pinyins.get(a), pb = pinyins.get(b);
            String la = letterOf(pa), lb = letterOf(pb);
            if (!la.equals(lb)) {
                return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
            }
            return pa.compareTo(pb);
        });
        rows.clear();
        letters.clear();
        for (IndexableEntity entity : sorted) {
            String letter = letterOf(pinyins.get(entity));
            if (!letters.contains(letter)) {
                letters.add(letter);
                rows.add(letter);
            }
            rows.add(entity);
        }
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
        mIndexBar.invalidate();
    }

    private void scrollToLetter(String letter) {
        int position = rows.indexOf(letter);
        if (position >= 0 && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Title rows scroll away with the list; the library also pins the current letter's title at
     * the top of the list, which this stub does not draw.
     */
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                adapter.onBindTitleViewHolder(holder, (String) row);
                return;
            }
            IndexableEntity entity = (IndexableEntity) row;
            adapter.onBindContentViewHolder(holder, entity);
            holder.itemView.setOnClickListener(v -> {
                int current = holder.getAdapterPosition();
                if (adapter.onItemContentClickListener != null && current >= 0) {
                    int original = adapter.datas.indexOf(entity);
                    int contentIndex = 0;
                    for (int i = 0; i < current; i++) {
                        if (!(rows.get(i) instanceof String)) {
                            contentIndex++;
                        }
                    }
                    adapter.onItemContentClickListener.onItemClick(v, original, contentIndex, entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndexBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(0xFF666666);
            paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        }

        private List<String> shown() {
            if (!showAllLetter) {
                return letters;
            }
            List<String> all = new ArrayList<>();
            for (char c : ALL_LETTERS.toCharArray()) {
                all.add(String.valueOf(c));
            }
            return all;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            List<String> shown = shown();
            if (shown.isEmpty()) {
                return;
            }
            float rowHeight = getHeight() / (float) shown.size();
            for (int i = 0; i < shown.size(); i++) {
                canvas.drawText(shown.get(i), getWidth() / 2f, rowHeight * i + rowHeight / 2 - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            List<String> shown = shown();
            if (shown.isEmpty()) {
                return false;
            }
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mOverlay.setVisibility(GONE);
                return true;
            }
            int index = (int) (event.getY() / getHeight() * shown.size());
            String letter = shown.get(Math.max(0, Math.min(shown.size() - 1, index)));
            mOverlay.setText(letter);
            mOverlay.setVisibility(VISIBLE);
            scrollToLetter(letter);
            return true;
        }
    }
}
