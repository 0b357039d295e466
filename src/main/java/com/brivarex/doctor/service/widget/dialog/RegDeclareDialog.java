/*
 * Modal declaration dialog showing a title, HTML content in a WebView and one confirm button. Back
 * presses and outside touches do not cancel it, so its button is the only way out in this code. A
 * click dismisses first and then calls onConfirmClick if a listener is set. The setters use views
 * found in initView and must come after it.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.ViewUtils;

public class RegDeclareDialog extends BaseDialog implements View.OnClickListener {
    private TextView titleTv;
    private WebView vWvContent;
    private Button btnConfirm;
    private OnClickListener mOnClickListener;


    public RegDeclareDialog(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        ViewUtils.text(titleTv, title);
    }


    public void setContent(String content) {
        // A null base URL loads the HTML as about:blank, so relative links in the content do not
        // resolve.
        vWvContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }


    public void setBtnConfirm(String text) {
        // Null or empty text keeps the label from the layout.
        if (TextUtils.isEmpty(text)) return;
        ViewUtils.text(btnConfirm, text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reg_declare;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleTv = findViewById(R.id.tv_title);
        vWvContent = findViewById(R.id.wv_content);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        setHorzMargin(30);
        // Together with setCanceledOnTouchOutside(false), this keeps the dialog open until the
        // button is clicked.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs for any clicked view before the listener, so onConfirmClick is called with
        // the dialog already dismissed.
        dismiss();
        if (v == btnConfirm) {
            if (null != mOnClickListener) {
                mOnClickListener.onConfirmClick();
            }
        }
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }


    public interface OnClickListener {
        /**
         * 确定点击
         */
        void onConfirmClick();
    }
}
