// Stand-in for EasyPopup (com.zyyoona7.popup): a PopupWindow with a layout content view shown relative to an anchor.
package com.zyyoona7.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup extends PopupWindow {
    private final Context context;

    private EasyPopup(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public static EasyPopup create(Context context) {
        return new EasyPopup(context);
    }

    /**
     * The layout is inflated right here, so nothing more is needed before showing, whereas
     * EasyPopup expects apply() to be called after its setters.
     */
    public EasyPopup setContentView(int layoutId) {
        setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        return this;
    }

    /**
     * yGravity: 0 center, 1 above, 2 below, 3 align top, 4 align bottom;
     * xGravity: 0 center, 1 left of, 2 right of, 3 align left, 4 align right.
     */
    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int x, y;
        switch (yGravity) {
            case 1: y = -anchor.getHeight() - h; break;
            case 2: y = 0; break;
            case 3: y = -anchor.getHeight(); break;
            case 4: y = -h; break;
            default: y = -(anchor.getHeight() + h) / 2; break;
        }
        switch (xGravity) {
            case 1: x = -w; break;
            case 2: x = anchor.getWidth(); break;
            case 3: x = 0; break;
            case 4: x = anchor.getWidth() - w; break;
            default: x = (anchor.getWidth() - w) / 2; break;
        }
        showAsDropDown(anchor, x, y);
    }
}
