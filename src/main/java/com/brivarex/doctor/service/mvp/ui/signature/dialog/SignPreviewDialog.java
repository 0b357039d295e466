/*
 * Shows a signature image in a dialog. The caller supplies a URL through the chainable setImgUrl,
 * initData hands it to Glide for the image view, and the close icon dismisses.
 */
package com.brivarex.doctor.service.mvp.ui.signature.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

public class SignPreviewDialog extends BaseDialog {

    @BindView(R.id.close_iv)
    View closeIv;

    @BindView(R.id.preview_sign_iv)
    ImageView vPreviewSignIv;

    String imgUrl;

    /**
     * Returns this so it can be chained after the constructor. The URL is read only when
     * renderPreviewImg runs, so setting it afterwards needs another renderPreviewImg call.
     */
    public SignPreviewDialog setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public SignPreviewDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        initOnClickListener();
    }

    @Override
    public void initData() {
      renderPreviewImg();
    }

    public void renderPreviewImg(){
        // A null or empty URL skips loading and leaves the image view as the layout defines it.
        if(!TextUtils.isEmpty(imgUrl)) {
            Glide.with(getContext()).load(imgUrl)
                    .into(vPreviewSignIv);
        }
    }

    private void initOnClickListener() {
        closeIv.setOnClickListener(view -> dismiss());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_preview;
    }
}
