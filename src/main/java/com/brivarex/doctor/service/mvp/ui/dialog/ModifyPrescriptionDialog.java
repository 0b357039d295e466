/*
 * Tells the doctor that a prescription failed review and shows the reason. On confirm it opens the
 * prescription edit screen for that order through RouterNav and then closes.
 */
package com.brivarex.doctor.service.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.utils.DisplayUtil;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

public class ModifyPrescriptionDialog extends BaseDialog implements View.OnClickListener {
    TextView contentTv;
    Button confirmBtn;

    String reason;
    String orderNo;
    Integer drugType;

    public ModifyPrescriptionDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_modify_prescription;
    }

    /**
     * Writes into the text view found in initView, so it must be called after initView has run.
     */
    public void setData(String orderNo, Integer drugType, String reason) {
        this.orderNo = orderNo;
        this.drugType = drugType;
        this.reason = reason;
        contentTv.setText(String.format("您有一个处方单未通过审核，原因是%s，请尽快修改并提交处方。", reason));
    }

    @Override
    public void initView() {
        contentTv = findViewById(R.id.tv_content);
        confirmBtn = findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(this);
        // 320 dp is converted to pixels for the current screen density and then used as the dialog
        // width.
        setWidth(DisplayUtil.dip2px(getContext(), 320));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view == confirmBtn) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("canExtendTime", false);
            // drugType 1 maps to rpType 1, and any other value maps to 2. The edit screen also
            // gets the order number, a fixed prescription_type of 2 and canExtendTime set to
            // false.
            bundle.putInt("rpType", drugType == 1 ? 1 : 2);
            bundle.putString("order_no", this.orderNo);
            bundle.putInt("prescription_type", 2);
            RouterNav.go(getContext(), "/app/ConsultRpEditActivity", bundle);
            dismiss();
        }
    }
}
