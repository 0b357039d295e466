/*
 * Shows a searchable, paged list of departments or labels and returns the one the user picks. The
 * launch intent sets the mode. With a patient id, tapping a row opens SelectLabelDetailActivity
 * for a result, and this screen passes that result on. Without one, the tapped row itself is
 * returned under IdAuthenticateActivity.EXTRA_DEPARTMENT. Refresh, load-more, the keyboard search
 * action and clearing the search box all go through loadList, which sends the invite code and the
 * current key mKey to the presenter; the presenter answers through showRootDeptList and
 * endLoadList.
 */
package com.brivarex.doctor.service.mvp.ui.label.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.ui.mine.activity.IdAuthenticateActivity;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerSelectLabelComponent;
import com.brivarex.doctor.service.di.module.SelectLabelModule;
import com.brivarex.doctor.service.mvp.contract.SelectLabelContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.SelectLabelPresenter;
import com.brivarex.doctor.service.mvp.ui.label.adapter.SelectLabelAdapter;
import com.brivarex.doctor.service.utils.DisplayUtil;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.rv.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectLabelActivity extends YBaseActivity<SelectLabelPresenter> implements SelectLabelContract.View {


    //Consultation id.
    public static final String EXTRA_CONSULTATION_ID = "consultation_id";

    //Patient id.
    public static final String EXTRA_PATIENT_ID = "patient_id";

    /**
     * Set only by the invite-code launcher; in the patient/consultation launch it is read as null
     * and still passed to the presenter.
     */
    public static final String EXTRA_INVITE_CODE = "invite_code";

    /**
     * Request code for SelectLabelDetailActivity; onActivityResult matches it to forward the
     * chosen label detail.
     */
    public static final int REQUEST_LABEL_DETAIL = 0x234;

    /**
     * Label mode: a patient id other than -1 gives the label title and makes row taps open the
     * detail screen. No invite code is put, so mInviteCode ends up null.
     */
    public static Intent getLauncherIntent(Context context, int patientId, int consultationId) {
        Intent intent = new Intent(context, SelectLabelActivity.class);
        intent.putExtra(EXTRA_PATIENT_ID, patientId);
        intent.putExtra(EXTRA_CONSULTATION_ID, consultationId);
        return intent;
    }

    /**
     * Department mode: no patient id is put, so initData reads the -1 default and a tapped row is
     * returned directly.
     */
    public static Intent getLauncherIntent(Context context, String inviteCode) {
        Intent intent = new Intent(context, SelectLabelActivity.class);
        intent.putExtra(EXTRA_INVITE_CODE, inviteCode);
        return intent;
    }

    /**
     * -1 when the extra is absent; this sentinel alone picks the mode in initData and in the item
     * click handler.
     */
    private int mPatientId;
    private int mConsultationId;
    private String mInviteCode;


    @BindView(R.id.tv_title_bar_title)
    TextView mTvTitleBarTitle;


    @BindView(2131297321)
    RecyclerView mRvDepartment;


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.edit_search_key)
    EditText mEditKey;

    /**
     * List passed to the adapter constructor; showRootDeptList clears it on refresh before
     * appending the new page through the adapter.
     */
    private List<UserLabel> mLabels = new ArrayList<>();
    private SelectLabelAdapter mSelectLabelAdapter;

    /**
     * Builds the Dagger component with this activity as the view for SelectLabelModule and injects
     * the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectLabelComponent
                .builder()
                .appComponent(appComponent)
                .selectLabelModule(new SelectLabelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_label;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The -1 defaults mark a launch through the invite-code builder, which puts neither id.
        mPatientId = getIntent().getIntExtra(EXTRA_PATIENT_ID, -1);
        mConsultationId = getIntent().getIntExtra(EXTRA_CONSULTATION_ID, -1);
        mInviteCode = getIntent().getStringExtra(EXTRA_INVITE_CODE);
        // Title follows the mode: the label title when a patient id is present, the department
        // title otherwise.
        if (mPatientId != -1) {
            mTvTitleBarTitle.setText("选择标签");
        } else {
            mTvTitleBarTitle.setText("选择科室");
        }
        mRvDepartment.setHasFixedSize(true);
        mRvDepartment.setLayoutManager(new LinearLayoutManager(this));
        // Divider sized by setSize(0, 1) in the main background colour, inset 8dp on the left
        // through dip2px.
        mRvDepartment.addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setSize(0, 1)
                .setColor(ContextCompat.getColor(this, R.color.main_background))
                .setMarginLeft(DisplayUtil.dip2px(this, 8f)).build());
        mSelectLabelAdapter = new SelectLabelAdapter(mLabels);
        mRvDepartment.setAdapter(mSelectLabelAdapter);

        // Label mode sends the tapped UserLabel with both ids to the detail screen and waits on
        // REQUEST_LABEL_DETAIL. Department mode returns the row at once and closes.
        mSelectLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mPatientId != -1) {
                startActivityForResult(SelectLabelDetailActivity.getLauncherIntent(this, (UserLabel) adapter.getItem(position), mPatientId, mConsultationId), REQUEST_LABEL_DETAIL);
            } else {
                setResult(RESULT_OK, new Intent().putExtra(IdAuthenticateActivity.EXTRA_DEPARTMENT, (UserLabel) adapter.getItem(position)));
                finish();
            }
        });

        // endLoadList later calls isUseEmpty(true) after every load, so this empty view can show
        // once a load has finished with no rows.
        RvUtils.setEmptyView(mRvDepartment, mSelectLabelAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadList(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadList(false));
        // autoRefresh fires the refresh listener, so the first page is loaded through
        // loadList(true) with the empty starting key.
        refreshLayout.autoRefresh();
        // Typing only updates mKey. A reload comes from clearing the field or from the editor
        // action below.
        mSearchTextWatcher = new SearchTextWatcher(this);
        mEditKey.addTextChangedListener(mSearchTextWatcher);

        // Done on the soft keyboard, or an Enter key event, starts a fresh search with the current
        // mKey; returning true consumes the action.
        mEditKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                loadList(true);
                return true;
            }

            return false;
        });

    }

    /**
     * Held so onDestroy can remove the same instance from mEditKey.
     */
    private SearchTextWatcher mSearchTextWatcher;


    /**
     * Search key sent to the presenter. It starts empty, so the first load is unfiltered, and
     * changeSearchKey keeps it trimmed.
     */
    private String mKey = "";

    /**
     * isRefresh tells the presenter whether this is a refresh or a load-more; the view callbacks
     * receive the same flag to choose between replacing and appending.
     */
    private void loadList(boolean isRefresh) {
        mPresenter.getDeptList(mInviteCode, mKey, isRefresh);
    }

    @Override
    protected void onDestroy() {
        // Detaches the watcher before the base teardown so the EditText no longer calls back into
        // this activity.
        mEditKey.removeTextChangedListener(mSearchTextWatcher);
        super.onDestroy();
    }

    @OnClick(R.id.iv_title_bar_back)
    public void onClick(View v) {
        // The id check matches the single @OnClick binding, so any other view routed here does
        // nothing.
        if (v.getId() == R.id.iv_title_bar_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_LABEL_DETAIL: {
                    // Only a RESULT_OK from the detail screen is handled. Its label is copied into
                    // this activity's own launch intent, which becomes this screen's result, so
                    // the caller reads it under SelectLabelDetailActivity.EXTRA_LABEL_DETAIL.
                    Intent intent = getIntent();
                    intent.putExtra(SelectLabelDetailActivity.EXTRA_LABEL_DETAIL, (UserLabel) data.getParcelableExtra(SelectLabelDetailActivity.EXTRA_LABEL_DETAIL));
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }


    /**
     * A refresh empties the list first, then the page is appended. Load-more stays on while fewer
     * rows are shown than the total count: 20 shown of 45 keeps it on, 45 of 45 turns it off.
     */
    @Override
    public void showRootDeptList(ListData<UserLabel> listData, boolean isRefresh) {
        if (isRefresh) {
            mLabels.clear();
        }
        mSelectLabelAdapter.addData(listData.getItems());
        refreshLayout.setEnableLoadMore(mSelectLabelAdapter.getData().size() < listData.getCount());
    }

    /**
     * Stops whichever indicator isRefresh names, then enables the adapter's empty view so an empty
     * result shows it.
     */
    @Override
    public void endLoadList(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        mSelectLabelAdapter.isUseEmpty(true);
    }


    /**
     * Static with a weak reference, so the listener registered on the EditText does not hold the
     * activity strongly.
     */
    private static class SearchTextWatcher implements TextWatcher {

        private WeakReference<SelectLabelActivity> mReference;

        public SearchTextWatcher(SelectLabelActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // If the reference has been cleared, the edit is dropped.
            SelectLabelActivity activity = mReference.get();
            if (activity != null) {
                activity.changeSearchKey(s);
            }
        }
    }

    /**
     * Stores the trimmed text on each edit. Only an empty key reloads, which brings back the full
     * list; a non-empty key waits for the editor action. For example, typing " ab " stores "ab"
     * and fetches nothing.
     */
    public void changeSearchKey(Editable editable) {
        mKey = editable.toString().trim();
        if (TextUtils.isEmpty(mKey)) {
            loadList(true);
        }
    }
}
