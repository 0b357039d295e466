// Stand-in for AndroidPicker (cn.qqtheme.framework): a bottom dialog with cancel/title/submit bar around wheel views.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {
    protected Activity activity;
    protected Dialog dialog;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean canceledOnTouchOutside = true;
    private CharSequence titleText = "";
    private int titleTextColor = 0xFF000000;
    private int cancelTextColor = 0xFF000000;
    private int submitTextColor = 0xFF000000;
    private int pressedTextColor = 0xFF0288CE;
    private int topLineColor = 0xFFDDDDDD;
    private int topHeight = 40;
    private int topPadding;
    private int contentLeftRight;
    private int contentTopBottom;
    protected int textColor = 0xFF0288CE;
    protected int textSize = 16;
    protected int dividerColor = 0xFF83CDE6;
    protected boolean dividerVisible = true;
    protected boolean cycleDisable = true;
    protected int offset = 3;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    protected abstract View makeCenterView();

    protected void onSubmit() {
    }

    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setTextSize(textSize);
        wheelView.setTextColor(textColor);
        wheelView.setDividerColor(dividerColor);
        wheelView.setDividerVisible(dividerVisible);
        wheelView.setCycleDisable(cycleDisable);
        wheelView.setOffset(offset);
        return wheelView;
    }

    public int getScreenHeightPixels() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setPressedTextColor(int color) {
        pressedTextColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTopHeight(int topHeightDp) {
        topHeight = topHeightDp;
    }

    public void setTopPadding(int topPaddingPx) {
        topPadding = topPaddingPx;
    }

    public void setContentPadding(int leftRightDp, int topBottomDp) {
        contentLeftRight = leftRightDp;
        contentTopBottom = topBottomDp;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    /**
     * This stub ignores the ratio, so the dividers always span the full width of the wheel; the
     * library's picker uses the ratio to set the divider's length.
     */
    public void setDividerRatio(float ratio) {
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    private TextView button(CharSequence text, int color) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(topPadding, 0, topPadding, 0);
        tv.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedTextColor, color}));
        return tv;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout top = new LinearLayout(activity);
        TextView cancel = button("取消", cancelTextColor);
        TextView title = button(titleText, titleTextColor);
        TextView submit = button("确定", submitTextColor);
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.toPx(activity, topHeight)));
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        View center = makeCenterView();
        center.setPadding(ConvertUtils.toPx(activity, contentLeftRight), ConvertUtils.toPx(activity, contentTopBottom),
                ConvertUtils.toPx(activity, contentLeftRight), ConvertUtils.toPx(activity, contentTopBottom));
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(width, height);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
