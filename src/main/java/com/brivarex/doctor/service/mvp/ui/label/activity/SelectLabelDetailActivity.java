/*
 * Shows the labels under one department, passed in as a UserLabel, as a searchable paged list and
 * sets the chosen one on a patient. Picking a row calls the presenter's setPatientLabel with the
 * department, the label and both ids; the custom row at the top is named through a dialog first.
 * setPatientLabelSuccess then returns the saved label under EXTRA_LABEL_DETAIL and closes. Loading
 * goes through loadList with the department id and search key mKey, and the presenter answers
 * through showLabels and endLoadList.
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
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerSelectLabelDetailComponent;
import com.brivarex.doctor.service.di.module.SelectLabelDetailModule;
import com.brivarex.doctor.service.mvp.contract.SelectLabelDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.SelectLabelDetailPresenter;
import com.brivarex.doctor.service.mvp.ui.label.adapter.SelectLabelDetailAdapter;
import com.brivarex.doctor.service.utils.DisplayUtil;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.dialog.InputStringDialog;
import com.brivarex.doctor.service.widget.rv.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SelectLabelDetailActivity extends YBaseActivity<SelectLabelDetailPresenter> implements SelectLabelDetailContract.View {


    //Department.
    public static final String EXTRA_DEPARTMENT = "department";
    /**
     * Both ids are read with a -1 default and passed to the presenter unchanged.
     */
    public static final String EXTRA_PATIENT_ID = "patient_id";
    public static final String EXTRA_CONSULTATION_ID = "consultation_id";
    /**
     * Result extra holding the UserLabel from setPatientLabelSuccess; SelectLabelActivity reads it
     * under this key.
     */
    public static final String EXTRA_LABEL_DETAIL = "label_detail";

    /**
     * dept must be non-null, since initData reads its department name and loadList its id.
     */
    public static Intent getLauncherIntent(Context context, UserLabel dept, int patientId, int consultationId) {
        Intent intent = new Intent(context, SelectLabelDetailActivity.class);
        intent.putExtra(EXTRA_DEPARTMENT, dept);
        intent.putExtra(EXTRA_PATIENT_ID, patientId);
        intent.putExtra(EXTRA_CONSULTATION_ID, consultationId);
        return intent;
    }

    private UserLabel mDeptLabel;
    private int mPatientId;
    private int mConsultationId;


    @BindView(R.id.tv_title_bar_title)
    TextView mTvTitleBarTitle;


    @BindView(2131297321)
    RecyclerView mRvDiseases;


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.edit_search_key)
    EditText mEditSearch;

    /**
     * List passed to the adapter constructor; showLabels clears it on refresh.
     */
    private List<UserLabel> mList = new ArrayList<>();
    private SelectLabelDetailAdapter mSelectLabelDetailAdapter;

    /**
     * Builds the Dagger component with this activity as the view for SelectLabelDetailModule and
     * injects the presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectLabelDetailComponent
                .builder()
                .appComponent(appComponent)
                .selectLabelDetailModule(new SelectLabelDetailModule(this))
                .build()
                .inject(this);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_label_detail;
    }

    /**
     * Null until the first edit, which TextUtils.isEmpty treats as empty, so the first refresh is
     * unfiltered and includes the custom row.
     */
    private String mKey;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDeptLabel = getIntent().getParcelableExtra(EXTRA_DEPARTMENT);
        mPatientId = getIntent().getIntExtra(EXTRA_PATIENT_ID, -1);
        mConsultationId = getIntent().getIntExtra(EXTRA_CONSULTATION_ID, -1);
        // The title is the department name from the passed label.
        mTvTitleBarTitle.setText(mDeptLabel.getDept_name());
        mRvDiseases.setHasFixedSize(true);
        mRvDiseases.setLayoutManager(new LinearLayoutManager(this));
        // Divider in the main background colour, sized by setSize(0, 1) and inset 8dp on the left.
        mRvDiseases.addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setColor(ContextCompat.getColor(this, R.color.main_background))
                .setSize(0, 1)
                .setMarginLeft(DisplayUtil.dip2px(this, 8f)).build());
        mSelectLabelDetailAdapter = new SelectLabelDetailAdapter(mList);
        mRvDiseases.setAdapter(mSelectLabelDetailAdapter);
        mSelectLabelDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The id -1 custom row opens the custom-name dialog. showLabels puts it at position 0
            // on unfiltered refreshes.
            if (((UserLabel) adapter.getItem(position)).getId() == -1) {
                InputStringDialog inputNameDialog = new InputStringDialog(this);
                inputNameDialog
                        .setEditHint("请输入自定义标签名称")
                        .setTitle("自定义标签")
                        .setEditMaxEms(12)
                        .setConfirmName(name -> {
                            // An empty name shows a toast and leaves the dialog open for another
                            // try.
                            if (TextUtils.isEmpty(name)) {
                                ArmsUtils.makeText(MainApp.getInstance(), "请输入自定义标签名称");
                            } else {
                                inputNameDialog.dismiss();
                                // The custom row itself is renamed and submitted, so it still has
                                // id -1 and the department's dept_name.
                                UserLabel label = (UserLabel) adapter.getItem(position);
                                label.setLabel_name(name);
                                confirmDisease(label);
                            }
                        }).show();

            } else {
                // Any server row is submitted as it is.
                confirmDisease((UserLabel) adapter.getItem(position));
            }
        });
        RvUtils.setEmptyView(mRvDiseases, mSelectLabelDetailAdapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadList(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadList(false));
        // autoRefresh fires the refresh listener, so the first page arrives through
        // loadList(true).
        refreshLayout.autoRefresh();

        // Edits only update mKey; clearing the box reloads, and the editor action below runs the
        // search.
        mSearchTextWatcher = new SearchTextWatcher(this);
        mEditSearch.addTextChangedListener(mSearchTextWatcher);

        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {

            // Done, or an Enter key event, searches with the current key and consumes the action.
            if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                loadList(true);
                return true;
            } else {
                return false;
            }
        });


    }

    private void loadList(boolean isRefresh) {
        // Requests the department's labels filtered by mKey; isRefresh tells the presenter a
        // refresh from a load-more.
        mPresenter.getDeptLabelList(mDeptLabel.getId(), mKey, isRefresh);
    }

    @OnClick(R.id.iv_title_bar_back)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_bar_back) {
            onBackPressed();
        }
    }

    /**
     * Kept so onDestroy removes the same watcher instance.
     */
    private SearchTextWatcher mSearchTextWatcher;

    @Override
    protected void onDestroy() {
        // Detaches the watcher before the base teardown so text changes no longer reach this
        // activity.
        mEditSearch.removeTextChangedListener(mSearchTextWatcher);
        super.onDestroy();
    }

    /**
     * Sends the department, the chosen label and both ids to the presenter. The screen closes only
     * when setPatientLabelSuccess reports back.
     */
    private void confirmDisease(UserLabel selectCrmDisease) {
        mPresenter.setPatientLabel(mDeptLabel, selectCrmDisease, mPatientId, mConsultationId);
    }


    @Override
    public void showLabels(ListData<UserLabel> listData, boolean isRefresh) {
        List<UserLabel> items = listData.getItems();
        // On an unfiltered refresh, a custom row with id -1 and the department's name is put at
        // the head of the server page.
        if (isRefresh) {
            if (TextUtils.isEmpty(mKey)) {
                UserLabel item = new UserLabel();
                item.setId(-1);
                item.setDept_name(mDeptLabel.getDept_name());
                item.setLabel_name("自定义内容");
                items.add(0, item);
            }
            // Clearing after the custom row is added means it is part of the page appended below,
            // so it ends up first.
            mList.clear();

        }
        mSelectLabelDetailAdapter.addData(items);
        // The custom row does not count toward the shown size. For example, 10 server rows plus
        // it counts as 10, which against a count of 30 keeps load-more on.
        List<UserLabel> shown = mSelectLabelDetailAdapter.getData();
        int serverRows = shown.size() - (!shown.isEmpty() && shown.get(0).getId() == -1 ? 1 : 0);
        refreshLayout.setEnableLoadMore(serverRows < listData.getCount());
    }

    @Override
    public void setPatientLabelSuccess(UserLabel userLabel) {
        Intent intent = getIntent();
        intent.putExtra(EXTRA_LABEL_DETAIL, userLabel);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Stops the indicator isRefresh names, then enables the adapter's empty view for an empty
     * result.
     */
    @Override
    public void endLoadList(boolean isRefresh) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        mSelectLabelDetailAdapter.isUseEmpty(true);
    }


    /**
     * Static with a weak reference, so the EditText's listener does not keep the activity
     * reachable.
     */
    private static class SearchTextWatcher implements TextWatcher {

        private WeakReference<SelectLabelDetailActivity> mReference;

        public SearchTextWatcher(SelectLabelDetailActivity activity) {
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
            // If the activity has been collected, the edit is ignored.
            SelectLabelDetailActivity activity = mReference.get();
            if (activity != null) {
                activity.onAfterTextChanged(s);
            }
        }
    }

    /**
     * Stores the trimmed text; only an empty result reloads, which brings back the full list with
     * the custom row. For example, "abc" is stored without a request, then clearing it calls
     * loadList(true).
     */
    private void onAfterTextChanged(Editable s) {
        mKey = s.toString().trim();
        if (TextUtils.isEmpty(mKey)) {
            loadList(true);
        }
    }


}
