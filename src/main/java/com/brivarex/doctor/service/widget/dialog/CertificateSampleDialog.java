/*
 * Shows the certificate sample layout in a dialog with the default theme, with no views, listeners
 * or data to set up.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;

import com.brivarex.doctor.service.R;

public class CertificateSampleDialog extends BaseDialog {
    public CertificateSampleDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_certificate;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
