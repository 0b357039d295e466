/*
 * Shows a confirmation dialog that lists custom diseases, one styled line each, and reports the
 * user's choice through OnDialogListener. The list is given at construction. show() opens the
 * dialog and then fills customDiseaseWrapper, so the wrapper looked up in initView has to exist
 * before rendering runs. Confirm and cancel clicks both go through the single onClick, which calls
 * the listener and then dismisses.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.CustomDisease;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

import java.util.List;

public class CustomDiseaseConfirmDialog extends BaseDialog implements View.OnClickListener {
    View vCancel;
    View vConfirm;
    OnDialogListener dialogListener;

    public void setOnDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    LinearLayout customDiseaseWrapper;
    List<CustomDisease> customDiseaseList;

    public CustomDiseaseConfirmDialog(Context context, List<CustomDisease> customDiseaseList) {
        super(context, R.style.BaseDialog);
        this.customDiseaseList = customDiseaseList;
    }

    @Override
    public void initView() {
        customDiseaseWrapper = findViewById(R.id.custom_disease_wrapper);
        vConfirm = findViewById(R.id.btn_confirm);
        vCancel = findViewById(R.id.btn_cancel);

        vConfirm.setOnClickListener(this);
        vCancel.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    public void show() {
        super.show();
        // Rendering runs on every show, after super.show(). The wrapper is cleared first, so
        // showing the dialog again does not stack duplicate rows.
        this.renderCustomDiseases();
    }

    public void renderCustomDiseases() {
        if (this.customDiseaseList == null) {
            return;
        }

        // A null or empty list leaves the wrapper's existing children as they were.
        if (this.customDiseaseList.size() > 0) {
            customDiseaseWrapper.removeAllViews();
            for (CustomDisease diseaseIt : this.customDiseaseList) {
                TextView tv = new TextView(this.customDiseaseWrapper.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each row sits 5dp below the previous one, converted to pixels for the current
                // screen density.
                params.topMargin = ViewUtils.dp2px(getContext(), 5);
                tv.setTextSize(15);
                tv.setTextColor(ViewUtils.getColor(getContext(), R.color.gray_3));

                ViewUtils.html(tv, this.getDiseaseHtml(diseaseIt));
                tv.setLayoutParams(params);
                this.customDiseaseWrapper.addView(tv);
            }
        }
    }

    private String getDiseaseHtml(CustomDisease customDisease) {
        // The medication name is plain and the disease name is blue. For example, med "A" and
        // disease "B" give "A - <font color='#3C6BBE'>B</font>", which ViewUtils.html renders.
        // Both values are concatenated as they are.
        return customDisease.getMed_name() + " - <font color='#3C6BBE'>" + customDisease.getDisease_name() + "</font>";
    }

    @Override
    public void onClick(View view) {
        // The buttons are told apart by identity. With no listener set, neither click dismisses
        // the dialog.
        if (view == vConfirm) {
            if (this.dialogListener != null) {
                this.dialogListener.onConfirm();
                this.dismiss();
            }
        } else if (view == vCancel) {
            if (this.dialogListener != null) {
                this.dialogListener.onCancel();
                this.dismiss();
            }
        }
    }

    public interface OnDialogListener {

        void onConfirm();

        void onCancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_custom_disease_confirm;
    }
}
