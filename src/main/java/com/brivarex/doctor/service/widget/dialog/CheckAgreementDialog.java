/*
 * Asks the user to accept a user protocol. The message is a prompt string followed by the protocol
 * title, and only the title is a link that opens a web page. Both buttons close the dialog, and
 * only the agree button then notifies the listener. The listener is read only at click time, so it
 * can be set after construction.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.widget.TextClickableSpan;

public class CheckAgreementDialog extends BaseDialog implements View.OnClickListener{
    private Button mBtnCancel, mBtnConfirm;
    private TextView mTvMessage;
    private TextClickableSpan mTextClickableSpan;
    /**
     * Stays null until setConfirmLisener is called; while it is null, agreeing only dismisses the
     * dialog.
     */
    private ConfirmLisener mConfirmLisener;

    public void setConfirmLisener(ConfirmLisener confirmLisener) {
        mConfirmLisener = confirmLisener;
    }

    public CheckAgreementDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void initView() {
        mBtnCancel = find(R.id.btnCancel);
        mBtnConfirm = find(R.id.btnAgreen);
        mTvMessage = find(R.id.tvAgreement);
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Built on mTvMessage, which initView has already assigned; that is why initView must run
        // before initData.
        mTextClickableSpan = new TextClickableSpan.Builder(mTvMessage)
                .withTextColor(ContextCompat.getColor(getContext(), R.color.main_color))
                .withShowUnderLine(true)
                .withContext(getContext())
                .withOnClickListener(v -> {
                    ActivityUtils.startWebActivity(getContext(), getContext().getString(R.string.user_protocol), "https://m.company.example/views/xieyi/xy-doctor.html");
                })
                .build();
        String string = getContext().getString(R.string.check_user_protocol);
        SpannableStringBuilder mProtocolBuilder = new SpannableStringBuilder(string);

        mProtocolBuilder.append(getContext().getString(R.string.user_protocol));
        // The span runs from the prompt's length to the builder's end, so it covers only the
        // appended title. For example, a prompt of 8 chars and a title of 4 give the range 8 to
        // 12.
        mProtocolBuilder.setSpan(mTextClickableSpan, string.length(), mProtocolBuilder.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvMessage.setText(mProtocolBuilder);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling the listener, so the callback runs while the dialog is already
        // closing; cancelling does nothing more.
        dismiss();
        if (v == mBtnConfirm && mConfirmLisener != null) {
            mConfirmLisener.onConfirm();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_agreement;
    }

    public interface ConfirmLisener {
        void onConfirm();
    }
}
