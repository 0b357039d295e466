/*
 * Lets the user search medicines for a consultation and pick a limited number of them, then
 * returns the picks as an activity result. Typing in the search box reloads the first page through
 * the presenter, which answers through showList and endLoadList. The plus and minus buttons on
 * each row update mSelectedList and the row's selected flag together. renderSelectedData refreshes
 * the pick count and the submit color after every change. The submit button hands mSelectedList
 * back under EXTRA_SELECTED_LIST only when the list is non-empty.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerRpDrugSelectComponent;
import com.brivarex.doctor.service.mvp.contract.RpDrugSelectContract;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.presenter.RpDrugSelectPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.RpDrugSelectAdapter;
import com.brivarex.doctor.service.utils.KeyboardUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Locale;

public class RpDrugSelectActivity extends YBaseActivity<RpDrugSelectPresenter> implements RpDrugSelectContract.View {

    @BindView(R.id.tv_title_bar_title)
    TextView vTvTitlebarTitle;
    @BindView(R.id.et_search)
    EditText vEtSearch;

    @BindView(R.id.recycler_view)
    RecyclerView vRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_selected_amount)
    TextView vTvSelectedAmount;
    @BindView(R.id.tv_submit)
    TextView vTvSubmit;

    private RpDrugSelectAdapter mAdapter;
    private ArrayList<MedicineEntity> mList = new ArrayList<>();
    /**
     * Null until the first edit, so the first load in initData sends a null key.
     */
    private String searchKey;
    private static final String EXTRA_CONSULT_ID = "consultId";
    private static final String EXTRA_SELECTED_COUNT = "selected_count";

    public static final String EXTRA_SELECTED_LIST = "selected_list";

    /**
     * Medicines picked on this screen; listRemoveBreak runs before each add, so every id appears
     * here at most once.
     */
    private ArrayList<MedicineEntity> mSelectedList = new ArrayList<>();

    private int mConsultId;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected boolean isNeedSetStatusBar() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rp_drug_select;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRpDrugSelectComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Delay passed to RxUtils.applyDelay before the keyboard is shown.
     */
    private int duration = 300;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mConsultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        int selectedCount = getIntent().getIntExtra(EXTRA_SELECTED_COUNT, 0);
        // The cap of five includes picks the caller already made. A selected_count of 3 leaves
        // room for 2 here, and a count of 5 or more leaves none, so every add shows the limit
        // message.
        int maxSelectCount = 5 - selectedCount;
        vTvTitlebarTitle.setText("选择药品");

        vEtSearch.addTextChangedListener(new SearchTextChangedListener());

        // Opens the keyboard on the search box shortly after start, without waiting for focus.
        addObservable(RxUtils.applyDelay(duration).subscribe(aBoolean -> {
            KeyboardUtils.showKeyboard(vEtSearch);
        }));

        // Gaining focus reopens the keyboard after the same delay, and losing focus closes it;
        // clearing focus in onBackPressed and onStop relies on this.
        vEtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                addObservable(RxUtils.applyDelay(duration).subscribe(aBoolean -> {
                    KeyboardUtils.openKeyboard(vEtSearch);
                }));
            } else {
                KeyboardUtils.closeKeyboard(this);
            }
        });

        ArmsUtils.configRecyclerView(vRecyclerView, new LinearLayoutManager(getContext()));
        mAdapter = new RpDrugSelectAdapter(mList);
        vRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MedicineEntity entity = mAdapter.getData().get(position);
            // Any existing entry with this id is removed first, so re-adding a picked drug does
            // not duplicate it. With a max of 2 and that drug already among 2 picks, removal drops
            // the size to 1 and the drug is added back. A drug not yet picked is refused when the
            // list is full.
            if (view.getId() == R.id.iv_add) {
                listRemoveBreak(entity.getId());
                if (mSelectedList.size() < maxSelectCount) {
                    entity.setSelected(true);
                    mSelectedList.add(entity);
                } else {
                    showMessage("至多选择" + maxSelectCount + "种药品");
                }
            } else if (view.getId() == R.id.iv_reduce) {
                String mIdRemoved = entity.getId();
                entity.setSelected(false);
                listRemoveBreak(mIdRemoved);
            }
            // The row is redrawn and the footer updated after either button, even when an add was
            // refused.
            mAdapter.notifyItemChanged(position);
            renderSelectedData();
        });

        renderSelectedData();

        mRefreshLayout.setOnRefreshListener(refreshLayout -> loadList(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadList(false));
        loadList(true);
    }

    private class SearchTextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Every edit starts a fresh first-page load using the whole text as the key, and moves the
         * cursor to the end.
         */
        @Override
        public void afterTextChanged(Editable s) {
            searchKey = s.toString();
            vEtSearch.setSelection(searchKey.length());
            loadList(true);
        }

    }

    private void renderSelectedData() {
        // With at least one pick, the footer shows the count and the submit button turns orange.
        // With none, the text is cleared and the button turns gray.
        int amount = mSelectedList != null ? mSelectedList.size() : 0;
        if (amount > 0) {
            ViewUtils.text(vTvSelectedAmount, String.format(Locale.CHINA, "已选%d种药品", amount));
            ViewUtils.backgroundColor(getContext(), vTvSubmit, R.color.color_orange_2);
        } else {
            ViewUtils.text(vTvSelectedAmount, "");
            ViewUtils.backgroundColor(getContext(), vTvSubmit, R.color.gray_b);
        }
    }


    private void loadList(boolean isRefresh) {
        mPresenter.loadList(isRefresh, mConsultId, searchKey);
    }

    @Override
    public void endLoadList(boolean isRefresh) {
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showList(ListData<MedicineEntity> listData, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
        }

        mAdapter.addData(listData.getItems());
        mRefreshLayout.setEnableLoadMore(mAdapter.getData().size() < listData.getCount());
    }

    @OnClick({R.id.riv_title_bar_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_title_bar_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                // Submit does nothing when nothing is picked; otherwise the list goes back on the
                // launching intent with RESULT_OK.
                if (mSelectedList != null && mSelectedList.size() > 0) {
                    Intent intent = getIntent();
                    intent.putExtra(EXTRA_SELECTED_LIST, mSelectedList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Clearing focus first fires the focus listener, which closes the keyboard before the
        // screen goes away.
        if (vEtSearch != null && vEtSearch.isFocused()) {
            vEtSearch.clearFocus();
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        if (vEtSearch != null && vEtSearch.isFocused()) {
            vEtSearch.clearFocus();
        }
        super.onStop();
    }

    /**
     * Removes the first picked entry with this id. Stopping right after the removal is required,
     * because continuing the for-each over a list it just changed would throw
     * ConcurrentModificationException.
     */
    public void listRemoveBreak(String id) {
        for (MedicineEntity entity : mSelectedList) {
            if (entity.getId().equals(id)) {
                mSelectedList.remove(entity);
                break;
            }
        }
    }
}
