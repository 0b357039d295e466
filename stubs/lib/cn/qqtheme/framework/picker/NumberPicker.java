// Stand-in for AndroidPicker (cn.qqtheme.framework): picks one number from the added items.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class NumberPicker extends SinglePicker<Number> {
    private OnNumberPickListener onNumberPickListener;

    public interface OnNumberPickListener {
        void onNumberPicked(int index, Number item);
    }

    public NumberPicker(Activity activity) {
        super(activity, null);
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        onNumberPickListener = listener;
    }

    @Override
    protected void onPicked(int index, Number item) {
        if (onNumberPickListener != null) {
            onNumberPickListener.onNumberPicked(index, item);
        }
    }
}
