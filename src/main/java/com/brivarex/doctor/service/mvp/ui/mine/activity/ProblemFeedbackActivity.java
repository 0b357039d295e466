/*
 * Collects a problem report for one consultation: a phone number, a reason text and optional
 * pictures. Pictures chosen in the picker are added to a path list. On submit, an empty list sends
 * the report at once with null pictures. Otherwise the presenter uploads the files and calls
 * onUploadSuccess with the result, which then sends the report. When the presenter reports success
 * the screen shows a message and closes.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerProblemFeedbackComponent;
import com.brivarex.doctor.service.di.module.ProblemFeedbackModule;
import com.brivarex.doctor.service.mvp.contract.ProblemFeedbackContract;
import com.brivarex.doctor.service.mvp.presenter.ProblemFeedbackPresenter;
import com.brivarex.doctor.service.utils.ChoosePicUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题反馈
 */
public class ProblemFeedbackActivity extends YBaseActivity<ProblemFeedbackPresenter> implements ProblemFeedbackContract.View {
    /**
     * Key for the consultation id; getLauncherIntent is how callers set it.
     */
    public static final String EXTRA_CONSULT_ID = "extra_consult_id";
    /**
     * Request code for the picture picker, matched again in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 1;

    private EditText mEdtPhone;
    private EditText mEdtReason;
    private TextView mTvPicCount;
    /**
     * Paths of the picked images. Each pick appends to this list, and nothing in this class
     * removes entries.
     */
    private List<String> mPhotoPaths = new ArrayList<>();
    private int mConsultId;

    public static Intent getLauncherIntent(Context context, int consultId) {
        Intent intent = new Intent(context, ProblemFeedbackActivity.class);
        intent.putExtra(EXTRA_CONSULT_ID, consultId);
        return intent;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerProblemFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .problemFeedbackModule(new ProblemFeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_problem_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText("问题反馈");
        mEdtPhone = findViewById(R.id.edt_feedback_phone);
        mEdtReason = findViewById(R.id.edt_feedback_reason);
        mTvPicCount = findViewById(R.id.tv_pic_count);
        // A missing extra gives 0, which is still sent with the report.
        mConsultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        findViewById(R.id.tv_back).setOnClickListener(v -> killMyself());
        findViewById(R.id.tv_feedback_history).setOnClickListener(v ->
                launchActivity(ProblemFeedbackHistoryActivity.getLauncherIntent(this)));
        findViewById(R.id.tv_add_pic).setOnClickListener(v ->
                ChoosePicUtils.openChoosePic(this, REQUEST_PICTURE, ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()));
        findViewById(R.id.btn_feedback_submit).setOnClickListener(v -> {
            // pictures are uploaded first; the complaint goes out with their urls
            if (mPhotoPaths.isEmpty()) {
                // With no pictures the presenter receives null, not an empty list.
                commit(null);
            } else {
                mPresenter.uploadFile(mPhotoPaths);
            }
        });
    }

    /**
     * Phone and reason are trimmed. Empty strings are passed on as they are, since there is no
     * check here.
     */
    private void commit(List<String> paths) {
        mPresenter.commitComplains(mConsultId, mEdtPhone.getText().toString().trim(),
                mEdtReason.getText().toString().trim(), paths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the list and the counter untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PICTURE) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null) {
                for (LocalMedia media : list) {
                    // Stores the compressed file's path, not the original's.
                    mPhotoPaths.add(media.getCompressPath());
                }
            }
            // The counter shows the running total: picking 2 and then 3 images displays "已选5张".
            mTvPicCount.setText(String.format("已选%d张", mPhotoPaths.size()));
        }
    }

    @Override
    public void onUploadSuccess(List<String> list) {
        // The list from the presenter is passed on unchanged as the report's pictures.
        commit(list);
    }

    @Override
    public void onCommitSuccess() {
        showMessage("提交成功");
        // The screen closes only from this success callback.
        killMyself();
    }
}
