/*
 * Routes a link passed in the intent. It first normalizes the link, then opens a web page or the
 * profile editor, or starts an audit check; it finishes itself on the first two and on any unknown
 * link. The audit path waits on presenter callbacks. onGetDoctorSuccess either opens the pass page
 * or calls lastAudit. lastAuditSuccess chooses between the pass page and an invite-code dialog,
 * and onLoadError ends the activity. Dismissing the dialog in any way ends the activity.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerCheckStateComponent;
import com.brivarex.doctor.service.di.module.CheckStateModule;
import com.brivarex.doctor.service.mvp.contract.CheckStateContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.CheckStatePresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.widget.dialog.InputStringDialog;

import org.simple.eventbus.EventBus;

/**
 * 根据传入的 link_value 跳转到对应页面或处理认证状态.
 */

public class CheckStateActivity extends YBaseActivity<CheckStatePresenter> implements CheckStateContract.View {

    /**
     * Extra key that getLauncherIntent writes the link under and initData reads it from.
     */
    public static final String EXTRA_LINK = "link_value";
    /**
     * Holds the link after it is normalized in initData; lastAuditSuccess reads it again to tell
     * an auditbutton link from a realnameaudit link.
     */
    private String linkValue;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns 0 where the other activities return a layout id; this screen does all its work
        // in initData and the presenter callbacks.
        return 0;
    }

    public static Intent getLauncherIntent(Context context, String link_value) {
        Intent intent = new Intent(context, CheckStateActivity.class);
        intent.putExtra(EXTRA_LINK, link_value);
        return intent;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCheckStateComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .checkStateModule(new CheckStateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        linkValue = getIntent().getStringExtra(EXTRA_LINK);
        // The null check comes first because replaceFirst on null would throw. The pattern
        // replaces any scheme and host with the jbtapp clinic-portal.example prefix when the path
        // starts with one of the three audit words, and keeps the rest. For example, an https link
        // with path realnameaudit?id=7 keeps that path and query but gets the jbtapp prefix, so it
        // takes a native branch below instead of the web branch.
        if (linkValue != null) linkValue = linkValue.replaceFirst("^\\w+://[^/]+/(?=cardInfoaudit|realnameaudit|auditbutton)", "jbtapp://clinic-portal.example/");
        // A missing or empty extra closes the activity at once.
        if (TextUtils.isEmpty(linkValue)) {
            finish();
            return;
        }
        // Any http or https link still left here opens in WebActivity with an empty title; audit
        // paths never get here because the replacement above has already rewritten them.
        if (linkValue.startsWith("http") || linkValue.startsWith("https")) {
            startActivity(WebActivity.getLauncherIntent(this, "", linkValue));
            finish();
            return;
        }
        // Profile-card audit links go straight to the profile editor, with no state check.
        if (linkValue.startsWith("jbtapp://clinic-portal.example/cardInfoaudit")) {
            startActivity(new Intent(this, EditProfileActivity.class));
            finish();
            return;
        }
        // Both of these links need the doctor's state first, so the activity stays open and waits
        // for onGetDoctorSuccess or onLoadError.
        if (linkValue.startsWith("jbtapp://clinic-portal.example/realnameaudit")
                || linkValue.startsWith("jbtapp://clinic-portal.example/auditbutton")) {
            mPresenter.getCurrentDoctor();
            return;
        }
        // Any other scheme or path is dropped without action.
        finish();

    }

    @Override
    public void lastAuditSuccess(AuditInfo auditInfo) {
        // A null record means there is no audit on file, so the invite-code dialog opens.
        if (auditInfo == null) {
            goToAuthenticatePage();
            return;
        }
        // The record is saved before branching, so later DoctorHelper reads see it.
        DoctorHelper.getInstance().saveAuditInfo(auditInfo);
        if (linkValue.startsWith("jbtapp://clinic-portal.example/auditbutton")) {

            // For auditbutton links the state of the new record decides. States -1, 0 and 2 open
            // the invite-code dialog, and state 1 opens the pass page. Both paths post an empty
            // AuditInfo under event_get_last_audit. Any other state matches no case, and the
            // activity stays open.
            switch (auditInfo.getAudit_state()) {
                case -1:
                case 0:
                case 2:
                    EventBus.getDefault().post(new AuditInfo(), "event_get_last_audit");
                    goToAuthenticatePage();
                    break;
                case 1:
                    //实名认证已通过
                    EventBus.getDefault().post(new AuditInfo(), "event_get_last_audit");
                    startActivity(new Intent(this, AuthenticationPassActivity.class));
                    finish();
                    break;
            }
        } else {
            // realnameaudit links read the state back from DoctorHelper, not from the record, and
            // any value other than STATE_VERIFY_PASS opens the dialog.
            int auditState = DoctorHelper.getInstance().getAuditState();
            if (auditState != AuditInfo.STATE_VERIFY_PASS) {
                //未认证，去认证.
                goToAuthenticatePage();
            } else {
                showMessage("已通过审核");
                finish();
            }
        }
    }

    private void goToAuthenticatePage() {
        openIdAuthenticate();
    }

    /**
     * The invite code is inserted as the path segment and the platform as the query value; code
     * AB12 gives the preregistration page for AB12 with plat=jambo.
     */
    private String getDoctorPreregistrationPage(String usercode) {
        String link = "https://pub-web.clinic-portal.example/preregistration/%s?plat=%s";
        return String.format(link, usercode, "jambo");
    }

    /**
     * On confirm, empty text only shows a toast and leaves the dialog up. Non-empty text opens the
     * preregistration page, closes the keyboard, dismisses the dialog and finishes. Cancel only
     * dismisses.
     */
    private void openIdAuthenticate() {
        InputStringDialog inputStringDialog =
                new InputStringDialog(this);
        inputStringDialog.setEditHint("请输入互联网医院邀请码")
                .setTitle("互联网医院邀请码")
                .setEditMaxEms(12)
                .setSingleLine()
                .setEditMaxLength(25)
                .setConfirmName(inputText -> {
                    if (TextUtils.isEmpty(inputText)) {
                        ArmsUtils.makeText(this, "请输入互联网医院邀请码");
                        return;
                    }
                    ActivityUtils.startWebActivity(this, "医生入驻", getDoctorPreregistrationPage(inputText));
                    KeyboardUtils.closeKeyboard(CheckStateActivity.this);
                    inputStringDialog.dismiss();
                    finish();
                }).setOnCancelClick(() -> {
            inputStringDialog.dismiss();
        }).show();
        // Every dismissal, whether by confirm or cancel, calls killMyself, so the activity does
        // not outlive the dialog.
        inputStringDialog.setOnDismissListener(dialog -> killMyself());
    }

    @Override
    public void onLoadError(String msg) {
        // An empty message closes the activity without a toast.
        if (!TextUtils.isEmpty(msg)) {
            ArmsUtils.makeText(this, msg);
        }
        finish();
    }

    @Override
    public void onGetDoctorSuccess(DoctorInfo doctorInfo) {
        // The doctor is saved before the check, so later DoctorHelper reads see this response.
        DoctorHelper.getInstance().saveDoctor(doctorInfo);

        // A verified doctor skips the audit lookup; otherwise lastAudit is requested and the
        // activity keeps waiting.
        if (doctorInfo.getAudit_state() == AuditInfo.STATE_VERIFY_PASS) {
            //实名认证已通过
            Intent intent = new Intent(this, AuthenticationPassActivity.class);
            startActivity(intent);
            finish();
        } else {
            //未通过实名认证，去查看最后一次审核信息.
            mPresenter.lastAudit();
        }


    }
}
