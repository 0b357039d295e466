/*
 * Offers camera and album choices in a bottom-anchored, full-width dialog and reports the pick
 * through MenuClick. Every click dismisses first. Album and camera then call the matching callback
 * if one is set, while cancel only closes the dialog.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brivarex.doctor.service.R;

public class SelectPhotoDialog extends BaseDialog implements View.OnClickListener {

    private LinearLayout mLayoutCamera;
    private LinearLayout mLayoutAlbum;
    private Button mBtnCancel;
    private MenuClick mMenuClick;

    public void setMenuClick(MenuClick menuClick) {
        mMenuClick = menuClick;
    }

    public SelectPhotoDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public void initView() {
        mLayoutCamera = (LinearLayout) find(R.id.menu_camera);
        mLayoutAlbum = (LinearLayout) find(R.id.menu_ablum);
        mBtnCancel = (Button) find(R.id.cancel_head);

        mLayoutCamera.setOnClickListener(this);
        mLayoutAlbum.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        Window window = getWindow();
        // Bottom-anchored and stretched to the screen width in pixels.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        //设置dialog宽度为屏幕宽度
        params.width = dm.widthPixels;
        window.setAttributes(params);
        // The back key and touches outside the window also close the dialog, without any callback.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Runs for all three views, so cancel needs no branch of its own. With no MenuClick set,
        // album and camera also just close the dialog.
        dismiss();
        if (v == mLayoutAlbum && null != mMenuClick) {
            mMenuClick.onAlbumMenuClick();
        } else if (v == mLayoutCamera && null != mMenuClick) {
            mMenuClick.onCameraMenuClick();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_photo;
    }

    @Override
    public void initData() {

    }

    public interface MenuClick {
        void onAlbumMenuClick();

        void onCameraMenuClick();
    }
}
