/*
 * Shows a dialog with a prescription image loaded from a URL by Glide and a close icon that
 * dismisses it. Callers set the URL through the chainable setImgUrl before the dialog's data step
 * calls renderPreviewImg.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

public class PrescriptionPreviewDialog extends BaseDialog {

    @BindView(R.id.preview_prescription_iv)
    ImageView vPreviewPrescriptionIv;
    @BindView(R.id.close_iv)
    View closeIv;
    /**
     * Read only when renderPreviewImg runs, so changing it afterwards has no effect until that
     * method is called again.
     */
    String imgUrl;

    public PrescriptionPreviewDialog setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public PrescriptionPreviewDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void initView() {
        // Must bind before the click wiring, because closeIv stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this);
        initOnClickListener();
    }

    @Override
    public void initData() {
        renderPreviewImg();
    }

    public void renderPreviewImg() {
        // With a null or empty URL, nothing is loaded and the image view keeps whatever it already
        // shows.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(getContext()).load(imgUrl).into(vPreviewPrescriptionIv);
        }
    }

    private void initOnClickListener() {
        closeIv.setOnClickListener(view -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_prescription_preview;
    }
}
