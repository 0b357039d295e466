/*
 * Lets the user write a quick-reply text, either as a new entry or as a change to an existing one
 * passed in by the launching intent. getAddLauncherIntent and getEditLauncherIntent build the two
 * kinds of intent. initData reads the optional QuickReply extra and sets the title and starting
 * text. The save click checks the text and calls the presenter's add or modify method. The
 * presenter reports back through addQuickReplySuccess, which returns RESULT_OK and closes the
 * screen.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerAddQuickReplyComponent;
import com.brivarex.doctor.service.di.module.AddQuickReplyModule;
import com.brivarex.doctor.service.mvp.contract.AddQuickReplyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.AddQuickReplyPresenter;

public class AddQuickReplyActivity extends YBaseActivity<AddQuickReplyPresenter> implements AddQuickReplyContract.View {


    /**
     * Extra key shared by getEditLauncherIntent and initData; if the two ever used different keys,
     * edit mode would never be detected.
     */
    private static final String KEY_QUICK_REPLY_TO_EDIT = "quick_reply_to_edit";


    @BindView(R.id.tv_title_bar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.edit_quick_reply)
    EditText mEditQuickReply;

    /**
     * Set once in initData. Null means add mode and non-null means edit mode; onClick uses it to
     * choose between the two presenter calls.
     */
    QuickReply editQuickReply;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_quick_reply;
    }

    public static Intent getAddLauncherIntent(Context context) {
        return new Intent(context, AddQuickReplyActivity.class);
    }

    public static Intent getEditLauncherIntent(Context context, QuickReply quickReply) {
        Intent intent = new Intent(context, AddQuickReplyActivity.class);
        intent.putExtra(KEY_QUICK_REPLY_TO_EDIT, quickReply);
        return intent;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAddQuickReplyComponent
                .builder()
                .appComponent(appComponent)
                .addQuickReplyModule(new AddQuickReplyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // getParcelableExtra returns null when the extra is absent, so an intent from
        // getAddLauncherIntent always lands in the add branch.
        editQuickReply = getIntent().getParcelableExtra(KEY_QUICK_REPLY_TO_EDIT);

        if (editQuickReply == null) {
            mTvTitleBarTitle.setText("添加");
        } else {
            mTvTitleBarTitle.setText("编辑");
            mEditQuickReply.setText(editQuickReply.getExt_content());
        }
    }

    @OnClick({R.id.tv_cancel, R.id.btn_save})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            onBackPressed();
        } else if (view.getId() == R.id.btn_save) {
            // Trimming turns whitespace-only input such as "   " into an empty string, so that
            // input is rejected with a prompt and nothing reaches the presenter.
            final String content = mEditQuickReply.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showMessage("请输入快捷回复内容");
                return;
            }

            DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
            // If no doctor info is cached, the save tap does nothing: no request is sent and no
            // message is shown.
            if (doctorInfo != null) {
                if (editQuickReply == null) {
                    mPresenter.addQuickReply(doctorInfo.getId(), content);
                } else {
                    mPresenter.modifyQuickReply(editQuickReply, content);
                }
            }
        }
    }


    @Override
    public void addQuickReplySuccess() {
        // Returns the launching intent as the result data, so the caller gets back the same extras
        // it sent, including the edited reply in edit mode.
        setResult(RESULT_OK,getIntent());
        finish();
    }
}
