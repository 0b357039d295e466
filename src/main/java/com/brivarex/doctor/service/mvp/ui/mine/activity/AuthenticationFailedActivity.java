/*
 * Shows the screen for a failed audit, with the title and the audit remark stored in DoctorHelper.
 * Tapping back finishes the activity. Tapping re-authenticate opens an InputStringDialog that asks
 * for an invitation code. A non-empty code opens a web page built from that code, closes the
 * keyboard and the dialog, and finishes this activity. An empty code only shows a toast, and the
 * dialog is not dismissed here.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerAuthenticationFailedComponent;
import com.brivarex.doctor.service.di.module.AuthenticationFailedModule;
import com.brivarex.doctor.service.mvp.contract.AuthenticationFailedContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.AuthenticationFailedPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.dialog.InputStringDialog;

/**
 * 审核失败状态页面，重新认证
 */
public class AuthenticationFailedActivity extends YBaseActivity<AuthenticationFailedPresenter> implements AuthenticationFailedContract.View {

    @BindView(R.id.btn_re_auth)
    AppCompatButton mBtnReAuth;
    @BindView(R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(R.id.titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_authentication_failed;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract's view and injects mPresenter
        // into it.
        DaggerAuthenticationFailedComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .authenticationFailedModule(new AuthenticationFailedModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("审核状态");
        // Reads the audit info from the DoctorHelper singleton; a remark of "X" is shown as
        // "备注:X", and a null remark is shown as "备注:null" by String.format.
        AuditInfo auditInfo = DoctorHelper.getInstance().getAuditInfo();
        mTvRemark.setText(String.format("备注:%s", auditInfo.getAudit_remark()));
    }

    @OnClick({R.id.tv_back, R.id.btn_re_auth})
    public void onViewClicked(View view) {
        // Handles only the two ids listed in @OnClick; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_re_auth:
                goToAuthenticatePage();
                break;
        }
    }

    private void goToAuthenticatePage() {
        openIdAuthenticate();
    }

    /**
     * Puts the code as it stands, without URL encoding, into the path segment, and uses a fixed
     * value for the plat query parameter.
     */
    private String getDoctorPreregistrationPage(String code) {
        return String.format("https://pub-web.example/preregistration/%s?plat=%s", code, "jambo");
    }

    private void openIdAuthenticate() {
        // Single-line input, 12 ems wide, accepting at most 25 characters; the confirm callback
        // receives the entered text together with this dialog.
        InputStringDialog dialog = new InputStringDialog(this);
        dialog.setEditHint("请输入互联网医院邀请码")
                .setTitle("互联网医院邀请码")
                .setEditMaxEms(12)
                .setSingleLine()
                .setEditMaxLength(25)
                .setConfirmName(code -> confirmInvitateCode(dialog, code))
                .show();
    }

    private void confirmInvitateCode(InputStringDialog dialog, String code) {
        // TextUtils.isEmpty treats a null code and "" the same way.
        if (!TextUtils.isEmpty(code)) {
            // Opens the web page, then closes the keyboard, dismisses the dialog and finishes this
            // activity, in that order.
            ActivityUtils.startWebActivity(this, "医生入驻", getDoctorPreregistrationPage(code));
            KeyboardUtils.closeKeyboard(AuthenticationFailedActivity.this);
            dialog.dismiss();
            finish();
        } else {
            ArmsUtils.makeText(this, "请输入互联网医院邀请码");
        }
    }


}
