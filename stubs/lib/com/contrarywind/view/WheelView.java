// Stand-in for Android-PickerView wheel (com.contrarywind): an adapter-fed wheel built on the AndroidPicker stand-in wheel.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends cn.qqtheme.framework.widget.WheelView {
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCycleDisable(false);
        setOffset(2);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            texts.add(String.valueOf(adapter.getItem(i)));
        }
        int current = getCurrentItem();
        setItems(texts);
        setCurrentItem(Math.min(current, texts.size() - 1));
    }

    public void setCurrentItem(int index) {
        setSelectedIndex(index);
    }

    public int getCurrentItem() {
        return getSelectedIndex();
    }

    public void setItemsVisibleCount(int count) {
        setOffset((count - 1) / 2);
    }

    public void setCyclic(boolean cyclic) {
        setCycleDisable(!cyclic);
    }

    public void setTextColorCenter(int color) {
        setTextColor(color);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    protected void onItemSelected(int index) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }
}
