/*
 * Shows a doctor's quick replies in a pageable list with pull-to-refresh and a search box, and
 * lets the user add, edit, delete or pick one. Loads go from loadQuickReplyList to the injected
 * presenter, which answers through showQuickReplyList, endLoadList and deleteQuickReply. mList is
 * the list given to the adapter, and it is the list cleared on refresh. Adding or editing opens
 * AddQuickReplyActivity with REQUEST_REPLY, and a RESULT_OK coming back starts a fresh refresh. A
 * picked reply leaves either as an activity result or as a Bus event, depending on the EXTRA_FROM
 * value read at start.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.di.component.DaggerQuickReplyComponent;
import com.brivarex.doctor.service.di.module.QuickReplyModule;
import com.brivarex.doctor.service.mvp.contract.QuickReplyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.QuickReplyPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.QuickReplyAdapter;
import com.brivarex.doctor.service.utils.DisplayUtil;
import com.brivarex.doctor.service.utils.PostRunnableUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;
import com.brivarex.doctor.service.widget.rv.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyActivity extends YBaseActivity<QuickReplyPresenter> implements QuickReplyContract.View {

    @BindView(R.id.rv_quick_reply)
    RecyclerView mRvQuickReply;
    @BindView(R.id.refresh_quick_reply)
    SmartRefreshLayout mRefreshQuickReply;
    @BindView(R.id.tv_title_bar_title)
    TextView mTvTitleBarTitle;
    @BindView(R.id.search_key_input)
    EditText mSearchInput;
    @BindView(R.id.search_btn)
    TextView mSearchBtn;

    private QuickReplyAdapter mQuickReplyAdapter;
    public static final String EXTRA_QUICK_REPLY = "quick_reply";
    public static final String EXTRA_FROM = "from";
    /**
     * Request code shared by the add and edit screens, so onActivityResult handles both the same
     * way.
     */
    public static final int REQUEST_REPLY = 834;

    /**
     * Passed to the adapter; defaults to true when the launching intent has no KEY_NEED_SELECT
     * extra.
     */
    boolean needSelect = true;
    public static final String KEY_NEED_SELECT = "KEY_NEED_SELECT";

    private List<QuickReply> mList = new ArrayList<>();
    /**
     * When EXTRA_FROM equals this value, a used reply is posted on the Bus instead of being
     * returned as a result. Neither launcher method here puts EXTRA_FROM, so mFrom stays 0 unless
     * a caller adds it.
     */
    public static final int KEY_FORM_SUM = 0x01;
    private int mFrom;

    public static Intent getLauncherIntent(Context from) {
        return new Intent(from, QuickReplyActivity.class);
    }


    /**
     * Like the one-argument launcher, but also stores needSelect under KEY_NEED_SELECT, which
     * initData reads back.
     */
    public static Intent getLauncherIntent(Context from, boolean needSelect) {
        Intent intent = new Intent(from, QuickReplyActivity.class);
        intent.putExtra(KEY_NEED_SELECT, needSelect);
        return intent;
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_quick_replay;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQuickReplyComponent
                .builder()
                .appComponent(appComponent)
                .quickReplyModule(new QuickReplyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        needSelect = getIntent().getBooleanExtra(KEY_NEED_SELECT, true);
        mFrom = getIntent().getIntExtra(EXTRA_FROM, 0);
        mTvTitleBarTitle.setText("快捷回复");

        mRvQuickReply.setHasFixedSize(true);
        mRvQuickReply.setLayoutManager(new LinearLayoutManager(this));

        mRvQuickReply.addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setMarginRight(0, DisplayUtil.dip2px(this, 336))
                .setColor(ContextCompat.getColor(this, R.color.white))
                .setSize(0, 1f).build());

        mQuickReplyAdapter = new QuickReplyAdapter(mList, needSelect);

        mRvQuickReply.setAdapter(mQuickReplyAdapter);

        // The edit button opens the edit screen for the tapped reply. The use button ends this
        // screen with the reply: when mFrom is KEY_FORM_SUM it is posted under the "get_reply"
        // tag; otherwise it is put under EXTRA_QUICK_REPLY and returned with RESULT_OK.
        mQuickReplyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            QuickReply quickReply = (QuickReply) adapter.getData().get(position);

            if (view.getId() == R.id.edit_btn) {
                startActivityForResult(AddQuickReplyActivity.getEditLauncherIntent(this, quickReply), REQUEST_REPLY);
            } else if (view.getId() == R.id.use_btn) {
                if (mFrom == KEY_FORM_SUM) {
                    Bus.post(quickReply, "get_reply");
                    finish();
                } else {
                    // The launching intent itself is reused as the result data, so any extras it
                    // arrived with go back to the caller as well.
                    Intent data = getIntent();
                    data.putExtra(EXTRA_QUICK_REPLY, quickReply);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });

        // A long press asks for confirmation. Only the dialog's left button sends the delete to
        // the presenter, with the item and position captured when the dialog opened. Returning
        // true consumes the long press.
        mQuickReplyAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            new CommonDialog(this)
                    .setMessage("确认删除该条快捷回复吗？")
                    .setLeftClick(v -> mPresenter.deleteQuickReply(adapter.getItem(position), position)).show();
            return true;
        });

        RvUtils.setEmptyView(mRvQuickReply, mQuickReplyAdapter);
        mRefreshQuickReply.setOnRefreshListener(layout -> loadQuickReplyList(true));

        mRefreshQuickReply.setOnLoadMoreListener(layout -> loadQuickReplyList(false));

        // Starts the first load through the refresh listener, so the list first appears with the
        // refresh animation rather than through a direct call.
        mRefreshQuickReply.autoRefresh();

        // Search reloads from the first page with the current input text.
        mSearchBtn.setOnClickListener(v -> loadQuickReplyList(true));
    }

    @Override
    protected void onDestroy() {
        PostRunnableUtils.getInstance().removePostCallback(mRefreshQuickReply);
        super.onDestroy();
    }

    @OnClick({R.id.riv_title_bar_back, R.id.ll_add_label})
    public void onClick(View view) {
        if (view.getId() == R.id.riv_title_bar_back) {
            onBackPressed();
        } else if (view.getId() == R.id.ll_add_label) {
            startActivityForResult(AddQuickReplyActivity.getAddLauncherIntent(this), REQUEST_REPLY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful add or edit re-fetches the whole list rather than patching one row.
        if (requestCode == REQUEST_REPLY && resultCode == RESULT_OK) {
            mRefreshQuickReply.autoRefresh();
        }
    }

    @Override
    public void showQuickReplyList(ListData<QuickReply> listData, boolean isRefresh) {
        if (isRefresh) {
            mList.clear();
        }
        mQuickReplyAdapter.addData(listData.getItems());
        mRefreshQuickReply.setEnableLoadMore(mQuickReplyAdapter.getData().size() < listData.getCount());
    }

    @Override
    public void endLoadList(boolean isRefresh) {
        if (isRefresh) {
            mRefreshQuickReply.finishRefresh();
        } else {
            mRefreshQuickReply.finishLoadMore();
        }
        // Turns on the adapter's empty view once a load has ended, so an empty list shows it only
        // after data was actually requested.
        mQuickReplyAdapter.isUseEmpty(true);
    }

    @Override
    public void deleteQuickReply(QuickReply quickReply, int position) {
        mQuickReplyAdapter.getData().remove(quickReply);
        mQuickReplyAdapter.notifyItemRemoved(position);
    }

    private void loadQuickReplyList(boolean isRefresh) {
        // No request is made when DoctorHelper has no doctor info. The search text is sent with
        // every load, refresh or load-more, so paging stays within the current search.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo != null) {
            mPresenter.getQuickReplyList(doctorInfo.getId(), isRefresh, mSearchInput.getText().toString());
        }
    }
}
