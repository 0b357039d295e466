/*
 * Static dialog that only inflates R.layout.dialog_pratice through the one-argument BaseDialog
 * constructor; it sets up no views, listeners or data.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;

import com.brivarex.doctor.service.R;

public class PracticeSampleDialog extends BaseDialog {


    public PracticeSampleDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pratice;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
    }
}
