/*
 * Offers a cyclic wheel of height strings and reports the chosen string to a listener. initView
 * finds the buttons and the wheel, and initData builds the list and sizes the window.
 * setCurrentHeight and the confirm handler both read that list, so they rely on initData having
 * run. Both buttons dismiss the dialog, but only confirm reports a value.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.jess.arms.utils.DeviceUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectHeightDialog extends BaseDialog implements View.OnClickListener {

    private TextView mBtnCancel;
    private TextView mBtnConfirm;

    /**
     * The upper bound is exclusive, so the list runs from 40 to 399, giving 360 entries.
     */
    private static final int MAX_HEIGHT = 400;
    private static final int MIN_HEIGHT = 40;

    private WheelView mWheelHeight;
    private ArrayWheelAdapter<String> mArrayAdapter;
    private List<String> mHeights;

    private OnHeightChangedListener mOnHeightChangedListener;

    public SelectHeightDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_height;
    }

    @Override
    public void initView() {
        mBtnCancel = (TextView) find(R.id.btn_cancel);
        mBtnConfirm = (TextView) find(R.id.btn_confirm);

        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        mWheelHeight = (WheelView) find(R.id.wheel_height);

        ViewUtils.setVisibleItem(mWheelHeight);
    }

    @Override
    public void initData() {
        initManager();
    }

    protected void initManager() {
        mHeights = new ArrayList<>();

        int i = MIN_HEIGHT;
        while (i < MAX_HEIGHT) {
            // Each entry is the number followed by the centimetre unit, so a lookup in
            // setCurrentHeight must match this exact text.
            mHeights.add(i + "厘米");
            i++;
        }

        int drawableId = R.color.main_color;
        mWheelHeight.setTextColorCenter(ContextCompat.getColor(getContext(), drawableId));

        mArrayAdapter = new ArrayWheelAdapter<>(mHeights);
        mWheelHeight.setAdapter(mArrayAdapter);
        // Cyclic scrolling wraps from the last entry back to the first.
        mWheelHeight.setCyclic(true);
        mWheelHeight.setTextSize(getTextSize());

        // Index 130 is 40 + 130, so the wheel starts on 170 centimetres.
        mWheelHeight.setCurrentItem(130);

        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getRootView().getLayoutParams();
        // Keeps a 10dp gap between the sheet and the bottom of the screen.
        layoutParams.bottomMargin = (int) DeviceUtils.dpToPixel(getContext(), 10);
        getRootView().setLayoutParams(layoutParams);

        final Window window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // Anchors the window at the bottom, centred; the width set next leaves 20dp of screen
        // width uncovered in total.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        //设置dialog宽度为屏幕宽度减去左右边距
        params.width = (int) (dm.widthPixels - DeviceUtils.dpToPixel(getContext(), 20));
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before reporting, for both buttons; cancel takes this path and reports
        // nothing.
        dismiss();

        if (v == mBtnConfirm) {
            if (mOnHeightChangedListener != null) {
                // Reads the entry at the wheel's current index; for example, index 135 gives 175
                // centimetres.
                mOnHeightChangedListener.onHeightChanged(mHeights.get(mWheelHeight.getCurrentItem()));
            }
        }
    }

    public void setCurrentHeight(String height) {
        // Null or empty input leaves the wheel where it is.
        if (TextUtils.isEmpty(height)) {
            return;
        }
        // Uses an exact string match. A height not in the list, such as one without the unit,
        // falls back to index 140, which is 180 centimetres.
        int position = mHeights.indexOf(height);
        position = position < 0 ? 140 : position;

        mWheelHeight.setCurrentItem(position);

    }

    public void setOnHeightChangedListener(OnHeightChangedListener onHeightChangedListener) {
        mOnHeightChangedListener = onHeightChangedListener;
    }

    public interface OnHeightChangedListener {
        void onHeightChanged(String height);
    }

    private int getTextSize() {
        return 20;
    }
}
