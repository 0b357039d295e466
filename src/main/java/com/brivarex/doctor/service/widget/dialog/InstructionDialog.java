/*
 * Shows a medicine instruction: a title built from the medicine name, and the HTML body in a
 * WebView or a placeholder text when the body is empty. setData switches which of the two views is
 * visible. The close button only dismisses.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.ViewUtils;

/**
 * 药品说明书
 */
public class InstructionDialog extends BaseDialog {

    TextView titleTv;
    WebView instructionTv;
    TextView closeBtn;
    TextView noInstructionTv;

    public InstructionDialog(Context context) {
        super(context);
    }

    /**
     * Relies on the fields assigned in initView, so it must be called after initView has run; a
     * null or empty instruction shows noInstructionTv instead of loading the WebView.
     */
    public void setData(String title, String instruction) {
        titleTv.setText(String.format("%s药品说明书", title));
        if (!TextUtils.isEmpty(instruction)) {
            ViewUtils.gone(noInstructionTv);
            ViewUtils.show(instructionTv);
            // With a null base URL the page loads as about:blank, so relative links in the HTML
            // have nothing to resolve against.
            instructionTv.loadDataWithBaseURL(null, instruction, "text/html", "utf-8", null);
        } else {
            ViewUtils.show(noInstructionTv);
            ViewUtils.gone(instructionTv);
        }
    }

    @Override
    public void initView() {
        titleTv = findViewById(R.id.title_tv);
        instructionTv = findViewById(R.id.instruction_tv);
        closeBtn = findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(view -> dismiss());
        noInstructionTv = findViewById(R.id.no_instruction_tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_medicine_instruction;
    }

    @Override
    public void initData() {

    }
}
