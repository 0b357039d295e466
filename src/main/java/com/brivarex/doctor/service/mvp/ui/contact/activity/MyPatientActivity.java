/*
 * Shows the doctor's patients in an alphabetically indexed list, with pull-to-refresh and a search
 * box. initData wires the adapter, the index bar and the listeners, then asks the presenter for
 * patients. The presenter answers through showPatientList and onEndRefresh. Typing filters through
 * the adapter's Filter, and clearing the box restores the full list. The text watcher reaches the
 * activity only through a weak reference, and onDestroy detaches it before the activity goes away.
 */
package com.brivarex.doctor.service.mvp.ui.contact.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMyPatientComponent;
import com.brivarex.doctor.service.di.module.MyPatientModule;
import com.brivarex.doctor.service.mvp.contract.MyPatientContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.MyPatientPresenter;
import com.brivarex.doctor.service.mvp.ui.contact.adapter.PatientAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultHistoryActivity;
import com.brivarex.doctor.service.utils.DisplayUtil;
import com.brivarex.doctor.service.utils.PostRunnableUtils;
import com.brivarex.doctor.service.widget.SearchEditView;
import com.brivarex.doctor.service.widget.rv.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * description:  我的患者页面
 */

public class MyPatientActivity extends YBaseActivity<MyPatientPresenter> implements MyPatientContract.View {

    @BindView(R.id.edit_search_key)
    SearchEditView mSearchEditView;

    @BindView(R.id.indexLayout)
    IndexableLayout mIndexLayout;

    @BindView(R.id.ll_empty_user)
    View mEmptyList;

    @BindView(R.id.refresh_patient)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Holds both the full patient list and the current search result shown in the indexed layout.
     */
    private PatientAdapter mContactAdapter;

    /**
     * Kept in a field so that onDestroy can remove the same watcher instance it added.
     */
    private SearchTextWatcher mSearchTextWatcher;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyPatientComponent.builder()
                .appComponent(appComponent)
                .myPatientModule(new MyPatientModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_patient;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("我的患者");

        mIndexLayout.setLayoutManager(new LinearLayoutManager(this));
        mContactAdapter = new PatientAdapter(this);
        // Tapping a patient opens that patient's consult history for the currently logged-in
        // doctor, whose id comes from DoctorHelper.
        mContactAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) ->
                startActivity(ConsultHistoryActivity.getLauncherIntent(this, entity.getPatient_id(),
                        DoctorHelper.getInstance().getDoctorInfo().getId())));
        mIndexLayout.setAdapter(mContactAdapter);
        mIndexLayout.setOverlayStyle_MaterialDesign(ContextCompat.getColor(this, R.color.main_color));
        mIndexLayout.setCompareMode(1);
        mIndexLayout.getRecyclerView().addItemDecoration(new RecyclerViewDivider.Builder(this).setColor(ContextCompat.getColor(this, R.color.white)).setMarginRight(0, DisplayUtil.dip2px(this, 348)).setSize(0, 1f).setStyle(3).build());
        mIndexLayout.showAllLetter(true);

        // Adjust the margins of the library's private index bar via reflection
        try {
            // Reads the library's private field mIndexBar by name. If the field is missing, or its
            // layout params are not MarginLayoutParams, the exception is caught and printed, and
            // the index bar keeps its default margins.
            Field mIndexbarfield = IndexableLayout.class.getDeclaredField("mIndexBar");
            mIndexbarfield.setAccessible(true);
            View view = (View) mIndexbarfield.get(mIndexLayout);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Each margin is converted from dp to pixels for the current screen density.
            layoutParams.rightMargin = DisplayUtil.dip2px(this, 6);
            layoutParams.topMargin = DisplayUtil.dip2px(this, 15);
            layoutParams.bottomMargin = DisplayUtil.dip2px(this, 15);
            view.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The watcher holds only a weak reference, so a pending text callback cannot keep a
        // destroyed activity in memory.
        mSearchTextWatcher = new SearchTextWatcher(this);
        mSearchEditView.addTextChangedListener(mSearchTextWatcher);

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh reloads without the loading indicator; onEndRefresh later stops
            // the refresh animation.
            getPatients(false);
        });
        // Only pull-down refresh is offered; the list is fetched in one call, not in pages.
        mSmartRefreshLayout.setEnableLoadMore(false);

        // The first load shows the loading indicator.
        getPatients(true);
    }

    @Override
    public void showPatientList(ListData<Patient> data) {
        // The search hint shows the total count reported by the server, which can differ from the
        // number of items actually returned.
        mSearchEditView.setCenterHint(String.format("共有%d位患者", data.getCount()));

        // With a count of zero the adapter is cleared, so the empty check below sees no patients.
        List<Patient> items = data.getCount() > 0 ? data.getItems() : new ArrayList<>();
        // The same list is set both as the full data kept for searching and as the data currently
        // shown.
        mContactAdapter.setAllDataList(items);
        mContactAdapter.setDatas(items);

        // The empty view and the indexed list are toggled on the full data size, so only one of
        // them is visible at a time.
        if (mContactAdapter.getAllDataSize() > 0) {
            mEmptyList.setVisibility(View.GONE);
            mIndexLayout.setVisibility(View.VISIBLE);
        } else {
            mEmptyList.setVisibility(View.VISIBLE);
            mIndexLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEndRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    private void getPatients(boolean hasLoading) {
        // The current doctor's info comes from the in-memory singleton and is passed to the
        // presenter for the request.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        mPresenter.getPatients(doctorInfo, hasLoading);
    }

    private void afterTextChanged(Editable editable) {
        // Empty text clears the search result. Any other text is lowercased before filtering, so
        // "Li" is searched as "li".
        if (TextUtils.isEmpty(editable)) {
            mContactAdapter.clearSearchResult();
        } else {
            searchContact(editable.toString().toLowerCase());
        }
    }

    /**
     * 搜索通讯录联系人
     */
    private void searchContact(CharSequence content) {
        // Android's Filter.filter runs the filtering off the calling thread and publishes the
        // result afterwards.
        mContactAdapter.getFilter().filter(content);
    }

    @Override
    protected void onDestroy() {
        if (mSearchTextWatcher != null) {
            // Detaches the watcher so no text callbacks arrive after destruction.
            mSearchEditView.removeTextChangedListener(mSearchTextWatcher);
        }
        // Asks PostRunnableUtils to drop any callbacks registered for the search view before the
        // activity is destroyed.
        PostRunnableUtils.getInstance().removePostCallback(mSearchEditView);
        super.onDestroy();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        // The back button closes the screen.
        finish();
    }

    /**
     * Static, so it holds no hidden reference to the outer activity; the only link is the weak
     * reference below.
     */
    private static class SearchTextWatcher implements TextWatcher {

        private WeakReference<MyPatientActivity> mReference;

        public SearchTextWatcher(MyPatientActivity activity) {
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
            // Returns null once the activity has been collected, in which case the text change is
            // ignored.
            MyPatientActivity activity = mReference.get();
            if (activity != null) {
                activity.afterTextChanged(s);
            }
        }
    }
}
