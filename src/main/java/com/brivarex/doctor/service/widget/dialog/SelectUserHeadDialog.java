/*
 * Full-width bottom menu for picking an avatar source: camera, album or a default image. Each tap
 * closes this dialog, then forwards to the MenuClick callback; the default option opens a second
 * picker dialog and relays the url it reports. The cancel button only closes, since it matches
 * none of the branches in onClick. Tapping outside or pressing back also closes it.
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

public class SelectUserHeadDialog extends BaseDialog implements View.OnClickListener {

    private LinearLayout mLayoutCamera;
    private LinearLayout mLayoutAlbum;
    private LinearLayout mLayoutDefault;
    private Button mBtnCancel;


    /**
     * When null, menu taps only close the dialog, and the default-image picker is not opened at
     * all.
     */
    private MenuClick mMenuClick;

    public interface MenuClick {
        void onCameraMenuClick();

        void onAlbumMenuClick();

        void onDefaultMenuClick(String image);
    }

    public void setMenuClick(MenuClick menuClick) {
        this.mMenuClick = menuClick;
    }

    public SelectUserHeadDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public void initView() {
        mLayoutCamera = (LinearLayout) find(R.id.menu_camera);
        mLayoutAlbum = (LinearLayout) find(R.id.menu_ablum);
        mLayoutDefault = (LinearLayout) find(R.id.defaultimage);
        mBtnCancel = (Button) find(R.id.cancel_head);
        mLayoutDefault.setOnClickListener(this);
        mLayoutCamera.setOnClickListener(this);
        mLayoutAlbum.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Full screen width, anchored to the bottom center.
        params.width = metrics.widthPixels;
        window.setAttributes(params);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }





    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_user_head;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == mLayoutAlbum) {//选择图册
            if (mMenuClick != null) mMenuClick.onAlbumMenuClick();
        } else if (v == mLayoutCamera) {//点击拍照
            if (mMenuClick != null) mMenuClick.onCameraMenuClick();
        } else if (v == mLayoutDefault) {//选择默认头像

            if (mMenuClick != null){
                // A new picker is created on each tap; the position passed to selectImage is
                // ignored and only the url reaches onDefaultMenuClick.
                SelectDefaultHeadDialog selectDefaultHeadDialog = new SelectDefaultHeadDialog(getContext());
                selectDefaultHeadDialog.setSelectImageClickListener(new SelectDefaultHeadDialog.SelectImageClickListener() {
                    @Override
                    public void selectImage(int position, String url) {
                        mMenuClick.onDefaultMenuClick(url);
                    }
                });
                selectDefaultHeadDialog.show();
            }
        }
    }
}
