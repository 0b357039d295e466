// Stand-in for AndroidPicker (cn.qqtheme.framework): one wheel of items with an optional label.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public abstract class SinglePicker<T> extends WheelPicker {
    protected List<T> items = new ArrayList<>();
    private int selectedIndex;
    private String label = "";
    private WheelView wheelView;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        if (items != null) {
            this.items = items;
        }
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public void setSelectedItem(T item) {
        setSelectedIndex(items.indexOf(item));
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        wheelView = createWheelView();
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(String.valueOf(item));
        }
        wheelView.setItems(texts, selectedIndex);
        layout.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (label != null && label.length() > 0) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            labelView.setTextColor(textColor);
            labelView.setTextSize(textSize);
            layout.addView(labelView);
        }
        return layout;
    }

    @Override
    protected void onSubmit() {
        int index = wheelView.getSelectedIndex();
        if (index >= 0 && index < items.size()) {
            onPicked(index, items.get(index));
        }
    }

    protected abstract void onPicked(int index, T item);
}
