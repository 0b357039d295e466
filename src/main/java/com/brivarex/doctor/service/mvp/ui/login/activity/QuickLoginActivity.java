/*
 * Runs the phone and SMS-code login screen. Dagger injects the presenter, and initData attaches
 * the two text watchers. onClick checks the inputs and the agreement flag, then hands the trimmed
 * phone and code to the presenter. The contract callbacks report back: startMsgCode starts the
 * countdown, showUserList offers saved accounts in a drop-down, and loginSuccess leaves the
 * screen. mUserModels and isProtocolChecked are the state shared between these paths, and
 * onDestroy tears down the popup and the countdown.
 */
package com.brivarex.doctor.service.mvp.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerQuickLoginComponent;
import com.brivarex.doctor.service.di.module.QuickLoginModule;
import com.brivarex.doctor.service.mvp.contract.QuickLoginContract;
import com.brivarex.doctor.service.mvp.model.api.Api;
import com.brivarex.doctor.service.mvp.model.db.entity.UserModel;
import com.brivarex.doctor.service.mvp.presenter.QuickLoginPresenter;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.widget.GetVerifyButton;
import com.brivarex.doctor.service.widget.dialog.CheckAgreementDialog;
import com.brivarex.doctor.service.widget.pop.QuickLoginUserWindow;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * app快速登录/注册界面
 */

public class QuickLoginActivity extends YBaseActivity<QuickLoginPresenter> implements QuickLoginContract.View {

    /**
     * ButterKnife assigns these fields in QuickLoginActivity_ViewBinding, so they cannot be
     * private. They are null again after unbind.
     */
    @BindView(R.id.ivAvatar)
    ImageView mIvAvatar;
    @BindView(R.id.rl_phone)
    RelativeLayout mRlPhone;
    @BindView(R.id.editPhone)
    EditText mEditPhone;
    @BindView(R.id.ivClear)
    ImageView mIvClear;
    @BindView(R.id.ivArrowDown)
    ImageView mIvArrowDown;
    @BindView(R.id.editMsgCode)
    EditText mEditMsgCode;
    @BindView(R.id.tvMsgCode)
    GetVerifyButton mTvMsgCode;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;
    @BindView(R.id.login_protocol_check_iv)
    ImageView vLoginProtocolCheckIv;
    /**
     * Built on the first arrow tap, reused for later taps, and released in onDestroy.
     */
    private QuickLoginUserWindow mQuickLoginUserWindow;
    /**
     * Saved accounts from showUserList. Null until a non-empty list arrives, and the arrow tap
     * does nothing before then.
     */
    private List<UserModel> mUserModels;
    private CheckAgreementDialog mCheckAgreementDialog;

    /**
     * Starts false, so login is refused until the agreement icon is tapped an odd number of times.
     */
    boolean isProtocolChecked = false;

    public static Intent getLauncherIntent(Context context) {
        return new Intent(context, QuickLoginActivity.class);
    }

    /**
     * Passes this activity to QuickLoginModule as the view. inject then sets mPresenter through
     * QuickLoginActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerQuickLoginComponent
                .builder()
                .appComponent(appComponent)
                .quickLoginModule(new QuickLoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_quick_login;
    }

    /**
     * The watchers hold the activity only weakly. The login button's label is taken from Api
     * rather than from the layout.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mEditPhone.addTextChangedListener(new PhoneTextWatcher(this));
        mEditMsgCode.addTextChangedListener(new MsgCodeTextWatcher(this));
        mBtnLogin.setText(Api.getQuickLoginBtnText());
    }

    @OnClick({R.id.btnLogin, R.id.tvMsgCode, R.id.ivClear, R.id.ivArrowDown, R.id.login_protocol_check_iv, R.id.user_protocol_tv, R.id.privacy_protocol_tv})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnLogin) {
            // The checks run in the order phone, code, agreement, so only the first failure shows
            // its toast. Input is trimmed first, so whitespace alone counts as empty.
            if (TextUtils.isEmpty(mEditPhone.getText().toString().trim())) {
                ToastUtils.showShort("手机号不能为空");
                return;
            }
            if (TextUtils.isEmpty(mEditMsgCode.getText().toString().trim())) {
                ToastUtils.showShort("验证码不能为空");
                return;
            }
            if (!isProtocolChecked) {
                ToastUtils.showShort("请先阅读并勾选用户协议和隐私政策");
                return;
            }
            mPresenter.quickLogin(mEditPhone.getText().toString().trim(), mEditMsgCode.getText().toString().trim());
        } else if (i == R.id.tvMsgCode) {
            // Requesting a code skips the empty-phone check that login makes. The trimmed phone
            // goes straight to checkUser, and the countdown begins only when startMsgCode is
            // called.
            mPresenter.checkUser(mEditPhone.getText().toString().trim());
        } else if (i == R.id.ivClear) {
            // Clearing the text fires PhoneTextWatcher, which then hides this clear icon.
            mEditPhone.setText("");
        } else if (i == R.id.ivArrowDown) {
            if (mUserModels != null && mUserModels.size() > 0) {
                showUserLoginList();
            }
        } else if (i == R.id.login_protocol_check_iv) {
            // Each tap flips the flag and swaps the icon to match, so the two always agree.
            isProtocolChecked = !isProtocolChecked;
            vLoginProtocolCheckIv.setImageResource(isProtocolChecked ? R.drawable.login_protocol_checked : R.drawable.login_protocol_uncheck);
        } else if (i == R.id.user_protocol_tv) {
            // Both agreement links open an in-app web page with a title and a plat query value.
            ActivityUtils.startWebActivity(this, "用户协议", String.format("https://pub-web.example/userProtocol?plat=%s", "jambo"));
        } else if (i == R.id.privacy_protocol_tv) {
            ActivityUtils.startWebActivity(this, "隐私政策", String.format("https://pub-web.example/protocol?plat=%s", "jambo"));
        }
    }

    @Override
    public void startMsgCode() {
        mTvMsgCode.startCountdown();
    }

    /**
     * Finishing the activity after starting the main screen means Back does not return here.
     */
    @Override
    public void loginSuccess() {
        ActivityUtils.goMainActivity(this, "");
        finish();
    }

    @Override
    public void showUserList(List<UserModel> userModels) {
        // A null or empty list changes nothing, so the arrow stays hidden. With three accounts,
        // the arrow appears and the first one fills the form.
        if (userModels != null && userModels.size() > 0) {
            mUserModels = userModels;
            mIvArrowDown.setVisibility(View.VISIBLE);
            showLastUserInfo(userModels.get(0));
        }

    }

    /**
     * The window gets mUserModels only when it is created, so a later showUserList call does not
     * refresh a window that already exists. Choosing an entry refills the form, and when the
     * window reports no users left the arrow is hidden.
     */
    private void showUserLoginList() {
        if (mQuickLoginUserWindow == null) {
            mQuickLoginUserWindow = new QuickLoginUserWindow(this);
            //更新用户数据
            mQuickLoginUserWindow.updateUserList(mUserModels);
            mQuickLoginUserWindow.setOnItemClickListener((adapter, view, position) -> {
                showLastUserInfo((UserModel) adapter.getItem(position));
            });
            mQuickLoginUserWindow.setEmptyUserListener(() -> mIvArrowDown.setVisibility(View.GONE));
        }
        //显示在指定View下方
        mQuickLoginUserWindow.showAsDropDown(mRlPhone);
    }

    private void showLastUserInfo(UserModel userModel) {
        // setText fires PhoneTextWatcher, so an 11-character account also moves focus to the code
        // field. The cursor is then placed after the last character.
        mEditPhone.setText(userModel.getUserAccount());
        mEditPhone.setSelection(userModel.getUserAccount().length());
        // The default head image serves both while loading and on failure.
        GlideUtils.loadImageViewLoading(this, userModel.getHeadThumb(), mIvAvatar,
                R.drawable.ic_default_head, R.drawable.ic_default_head);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed and the countdown stopped before super.onDestroy, while the bound
        // views are still set.
        if (mQuickLoginUserWindow != null) {
            mQuickLoginUserWindow.dismiss();
            mQuickLoginUserWindow = null;
        }
        mTvMsgCode.stopSendCodeTime();
        super.onDestroy();
    }

    /**
     * Static and weakly referenced so that the watcher does not keep a destroyed activity alive.
     * Once the activity is gone, afterTextChanged does nothing.
     */
    private static class PhoneTextWatcher implements TextWatcher {

        private WeakReference<QuickLoginActivity> mWeakReference;

        public PhoneTextWatcher(QuickLoginActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            QuickLoginActivity activity = mWeakReference.get();
            if (activity != null) {
                // The clear icon is visible exactly while the phone field has text.
                if (s != null && s.length() > 0) {
                    activity.mIvClear.setVisibility(View.VISIBLE);
                } else {
                    activity.mIvClear.setVisibility(View.GONE);
                }
                // Focus jumps only when the length is exactly 11. Typing the 11th digit moves the
                // cursor to the code field; a 12th character does not move it again.
                if (!TextUtils.isEmpty(s) && s.length() == 11) {
                    activity.mEditPhone.clearFocus();
                    activity.mEditMsgCode.requestFocus();
                }
            }
        }
    }

    private static class MsgCodeTextWatcher implements TextWatcher {

        private WeakReference<QuickLoginActivity> mWeakReference;

        public MsgCodeTextWatcher(QuickLoginActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            QuickLoginActivity activity = mWeakReference.get();
            // The keyboard hides only when the code reaches exactly 6 characters. Deleting back to
            // 5 does not bring it back.
            if (activity != null && !TextUtils.isEmpty(s) && s.length() == 6) {
                DeviceUtils.hideSoftKeyboard(activity, activity.mEditMsgCode);
            }
        }
    }
}
