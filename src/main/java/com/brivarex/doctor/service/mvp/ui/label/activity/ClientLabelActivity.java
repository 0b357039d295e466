/*
 * Shows, adds and deletes labels attached to a patient. initData reads the patient and
 * consultation ids, lays the labels out as wrapping tags, and asks the presenter for the current
 * labels, which come back through updateLabels. Adding opens the label picker for a result and
 * appends the one label it returns. Deleting happens in edit mode: a tap on a label's delete icon
 * asks the presenter to remove it, and deleteSuccess drops it from mUserLabels, the list handed to
 * the adapter. showEmptyView swaps between the list and the empty view after these changes.
 */
package com.brivarex.doctor.service.mvp.ui.label.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerSelectClientLabelComponent;
import com.brivarex.doctor.service.di.module.SelectClientLabelModule;
import com.brivarex.doctor.service.mvp.contract.SelectClientLabelContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.presenter.SelectClientLabelPresenter;
import com.brivarex.doctor.service.mvp.ui.label.adapter.UserLabelDelAbleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户标签查看、编辑页面
 */
public class ClientLabelActivity extends YBaseActivity<SelectClientLabelPresenter> implements SelectClientLabelContract.View {

    /**
     * Request code for the label picker; onActivityResult acts on this code only when the result
     * is RESULT_OK.
     */
    public static final int REQUEST_LABEL = 0x222;

    public static final String EXTRA_PATIENT_ID = "patient_id";
    public static final String EXTRA_CONSULTATION_ID = "consultation_id";

    @BindView(R.id.tv_title_bar_title)
    TextView mTvTitleBarTitle;

    @BindView(R.id.rv_user_label)
    RecyclerView mRvUserLabel;
    @BindView(R.id.fl_labels)
    View mFlLabels;
    @BindView(R.id.rl_empty_view)
    View mEmptyView;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;

    private UserLabelDelAbleAdapter mUserLabelDelAbleAdapter;
    private List<UserLabel> mUserLabels = new ArrayList<>();

    private int mPatientId;
    private int mConsultationId;

    /**
     * Builds the intent this screen expects; without these extras initData falls back to -1 for
     * both ids.
     */
    public static Intent getLauncherIntent(Context context, int patientId, int consultationId) {
        Intent intent = new Intent(context, ClientLabelActivity.class);
        intent.putExtra(EXTRA_CONSULTATION_ID, consultationId);
        intent.putExtra(EXTRA_PATIENT_ID, patientId);
        return intent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_client_label;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectClientLabelComponent.builder()
                .appComponent(appComponent)
                .selectClientLabelModule(new SelectClientLabelModule(this))
                .build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPatientId = getIntent().getIntExtra(EXTRA_PATIENT_ID, -1);
        mConsultationId = getIntent().getIntExtra(EXTRA_CONSULTATION_ID, -1);

        mTvTitleBarTitle.setText("客户标签");

        // Row direction with wrapping and space-around lets labels flow like tags, filling each
        // line before starting the next.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
        mRvUserLabel.setLayoutManager(flexboxLayoutManager);

        mUserLabelDelAbleAdapter = new UserLabelDelAbleAdapter(mUserLabels);
        mRvUserLabel.setAdapter(mUserLabelDelAbleAdapter);

        // A long press on any label toggles edit mode, the same as tapping the edit button.
        mUserLabelDelAbleAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            changeEditStatus(mUserLabelDelAbleAdapter.isEditable());
            return true;
        });

        // Only the delete icon inside a label reacts. The presenter gets the patient id, the label
        // and its position, and reports back through deleteSuccess.
        mUserLabelDelAbleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete_label:
                    mPresenter.deleteUserLabels(mPatientId, mUserLabelDelAbleAdapter.getItem(position), position);
                    break;
            }
        });

        // The screen starts in view mode before the labels are fetched.
        mUserLabelDelAbleAdapter.setEditable(false);
        mPresenter.getLabels(mPatientId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the label picker counts. The chosen label is wrapped in a
        // one-item list so it can reuse updateLabels and its empty-view update.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LABEL:
                    UserLabel userLabel = data.getParcelableExtra("label_detail");

                    List<UserLabel> userLabels = new ArrayList<>();
                    userLabels.add(userLabel);

                    updateLabels(userLabels);
                    break;
            }
        }

    }

    @OnClick({R.id.v_back, R.id.ll_add_user_label, R.id.tv_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_back:
                onBackPressed();
                break;
            case R.id.ll_add_user_label:
                // Passes both ids to the picker and waits for its result under REQUEST_LABEL.
                startActivityForResult(SelectLabelActivity.getLauncherIntent(ClientLabelActivity.this, mPatientId, mConsultationId), REQUEST_LABEL);
                break;
            case R.id.tv_edit:
                changeEditStatus(mUserLabelDelAbleAdapter.isEditable());
                break;
        }
    }

    /**
     * 改变编辑状态
     */
    private void changeEditStatus(boolean isEditable) {
        // isEditable is the current state, and the new state is its opposite. Entering edit mode
        // with no labels is refused with a snackbar, while leaving edit mode is never refused.
        if (!isEditable && mUserLabelDelAbleAdapter.getItemCount() <= 0) {
            ArmsUtils.snackbarText("暂无可删除的标签");

            return;
        }

        // The button text names the next action: the finish text while editing, and the long-press
        // hint otherwise.
        if (isEditable) {
            mTvEdit.setText("长按可删除");
        } else {
            mTvEdit.setText("完成");
        }

        mUserLabelDelAbleAdapter.setEditable(!isEditable);
    }

    @Override
    public void updateLabels(List<UserLabel> userLabels) {
        // Appends rather than replaces, so both the initial fetch and each picked label add to
        // what is shown.
        mUserLabelDelAbleAdapter.addData(userLabels);

        showEmptyView();
    }

    @Override
    public void deleteSuccess(UserLabel userLabel, int position) {
        // A delete reply that arrives after edit mode was left still removes the label.
        // Removes the label by equality from the backing list, then notifies the adapter at the
        // reported position.
        mUserLabels.remove(userLabel);
        mUserLabelDelAbleAdapter.notifyItemRemoved(position);

        // Once the last label is removed, passing true leaves edit mode if still editing and the
        // empty view replaces the list.
        if (mUserLabelDelAbleAdapter.getItemCount() <= 0) {
            if (mUserLabelDelAbleAdapter.isEditable()) {
                changeEditStatus(true);
            }

            showEmptyView();
        }
    }

    /**
     * 根据是否有标签切换空视图
     */
    private void showEmptyView() {
        // A missing adapter counts as empty. With labels, the list and its container show and the
        // empty view hides; without labels, the reverse.
        if (mUserLabelDelAbleAdapter != null && mUserLabelDelAbleAdapter.getData().size() > 0) {
            mEmptyView.setVisibility(View.GONE);
            mRvUserLabel.setVisibility(View.VISIBLE);
            mFlLabels.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mRvUserLabel.setVisibility(View.GONE);
            mFlLabels.setVisibility(View.GONE);
        }
    }

}
