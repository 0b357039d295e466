/*
 * Presents a bottom-aligned menu for supplying a signature. Picking an image and opening the
 * camera are forwarded to the OnMenuClick given at construction, cancel dismisses, and the example
 * button opens a SignExampleDialog. The menu stays open after the image or camera choice, so
 * closing it is left to the callback's owner.
 */
package com.brivarex.doctor.service.mvp.ui.signature.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

public class UploadSignDialog extends BaseDialog {

    @Override
    public void initData() {

    }

    /**
     * onMenuClick is stored before any view exists, and the click lambdas dereference it on each
     * tap.
     */
    public UploadSignDialog(Context context, OnMenuClick onMenuClick) {
        super(context, R.style.BottomDialog);
        this.onMenuClick = onMenuClick;
    }

    @BindView(R.id.image_choose_btn)
    View chooseImageBtn;
    @BindView(R.id.take_picture_btn)
    View takePictureBtn;
    @BindView(R.id.cancel_btn)
    View cancelBtn;
    @BindView(R.id.look_example_btn)
    View exampleBtn;

    OnMenuClick onMenuClick;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initOnClickListener();
        setGravityBottom();
    }


    private void initOnClickListener() {
        // Listeners are attached only after binding, because they dereference the bound button
        // fields.
        chooseImageBtn.setOnClickListener(view -> onMenuClick.onUploadImageClick());
        takePictureBtn.setOnClickListener(view -> onMenuClick.onOpenCameraClick());
        cancelBtn.setOnClickListener(view -> dismiss());
        exampleBtn.setOnClickListener(view -> showSignExampleDialog());
    }

    /**
     * Created on the first request and then kept, so repeated taps show the same example dialog
     * instance rather than building new ones.
     */
    SignExampleDialog signExampleDialog = null;

    private void showSignExampleDialog() {
        if (signExampleDialog == null) {
            signExampleDialog = new SignExampleDialog(getContext());
            signExampleDialog.show();
        } else {
            signExampleDialog.show();
        }

    }


    @Override
    public int getLayoutId() {

        return R.layout.dialog_modify_signature;
    }

    public interface OnMenuClick {
        void onUploadImageClick();

        void onOpenCameraClick();
    }
}
