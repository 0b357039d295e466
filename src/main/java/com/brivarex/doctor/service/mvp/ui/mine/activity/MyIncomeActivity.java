/*
 * Shows the doctor's current and total income, with a toggle that masks both amounts, above a
 * paged list of income records with pull-to-refresh and load-more. A refresh resets page to 1,
 * while load-more asks for mLoadedPage + 1. showDoctorIncomeList then records page as loaded,
 * clears the list when page is 1, appends the items and turns load-more off once the list holds
 * count items. hideLoading reads page to decide whether to finish the refresh or the load-more.
 * The masking choice lives in DoctorHelper and is applied by initMoney once doctor info arrives.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMyIncomeComponent;
import com.brivarex.doctor.service.di.module.MyIncomeModule;
import com.brivarex.doctor.service.mvp.contract.MyIncomeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.IncomeInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.IncomeInfoRespose;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.IncomeDetailResponse;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.MyIncomePresenter;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.DigitalUtils;
import com.brivarex.doctor.service.utils.RvUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressLint("NonConstantResourceId")
public class MyIncomeActivity extends YBaseActivity<MyIncomePresenter> implements MyIncomeContract.View {


    @BindView(R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @BindView(R.id.tv_income_title)
    TextDrawableView mTvIncomeTitle;
    @BindView(R.id.tv_income_value)
    TextView mTvIncomeValue;
    @BindView(R.id.rl_get_cash)
    RelativeLayout mRlGetCash;
    @BindView(R.id.tv_total_income)
    TextView mTvTotalIncome;
    @BindView(R.id.tv_getcash_history)
    TextDrawableView mTvGetcashHistory;
    @BindView(R.id.rv_income_list)
    RecyclerView mRvIncomeList;
    @BindView(R.id.srl_income_detail)
    SmartRefreshLayout msrlIncomeDetail;

    /**
     * page is the page being requested, and mLoadedPage the last page whose data arrived. Because
     * load-more is derived from mLoadedPage, a failed request does not skip a page: after page 2
     * loads, load-more asks for 3; if that fails, the next load-more asks for 3 again.
     */
    private IncomeAdapter mIncomeAdapter;
    private int page = 1;
    private int mLoadedPage = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyIncomeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myIncomeModule(new MyIncomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("我的收入");
        mIncomeAdapter=new IncomeAdapter();
        mRvIncomeList.setLayoutManager(new LinearLayoutManager(this));
        mRvIncomeList.setAdapter(mIncomeAdapter);
        // autoRefresh below fires this listener, so the first list load also goes through page 1.
        msrlIncomeDetail.setOnRefreshListener(refreshLayout -> {
            page=1;
            loadIncomes(page);
        });
        msrlIncomeDetail.setOnLoadMoreListener(refreshLayout -> {
            // The page after the last one loaded is set before the request goes out.
            page = mLoadedPage + 1;
            loadIncomes(page);
        });
        msrlIncomeDetail.autoRefresh();
        mIncomeAdapter.openLoadAnimation(3);
        RvUtils.setEmptyView(mRvIncomeList,mIncomeAdapter);
        mIncomeAdapter.openLoadAnimation();
        // showDoctorInfo reacts by calling initMoney, which reads the amounts from the
        // DoctorHelper cache, not from the argument it receives.
        mPresenter.getDoctorInfo();
    }

    /**
     * A selected income title means masked: if visibility is off, the title is selected and both
     * texts show asterisks. If visibility is on but no doctor info is cached, the texts are left
     * untouched.
     */
    private void initMoney() {
        DoctorInfo doctorInfo= DoctorHelper.getInstance().getDoctorInfo();
       boolean money= DoctorHelper.getInstance().isMoneyVisible();
       mTvIncomeTitle.setSelected(!money);
        if (money){//金额可见
            if (doctorInfo!=null){
                mTvIncomeValue.setText(DigitalUtils.formatMoney2(doctorInfo.getCurrent_income()));
                mTvTotalIncome.setText(String.format(getString(R.string.total_income),DigitalUtils.formatMoney2(doctorInfo.getTotal_income())));
            }
        }else {
            mTvIncomeValue.setText("******");
            mTvTotalIncome.setText(String.format(getString(R.string.total_income),"******"));
        }
    }

    private void loadIncomes(int i) {
        // Requests 20 records for page i.
        mPresenter.getDoctorIncomeList(20,i);
    }

    private static class IncomeAdapter extends BaseQuickAdapter<IncomeInfo, BaseViewHolder> {

        IncomeAdapter() {
            super(R.layout.item_income_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, IncomeInfo incomeInfo) {
            String source = "";
            // Consult types 1, 2 and 3 map to labels; any other type leaves source empty, so the
            // row shows only the date.
            switch (incomeInfo.getConsult_type()) {
                case 1:
                    source = "图文付费问答";
                    break;
                case 2:
                    source = "送心意";
                    break;
                case 3:
                    source = "提现";
                    break;
            }
            helper.setText(R.id.tv_source, DateUtils.formatTimeMD(incomeInfo.getActual_end_time()) + source
            );
            // Zero counts as income: prices of 0 or more are red with a leading "+", for example
            // 12.5 becomes "+" followed by its formatted amount, while negatives are gray with no
            // "+" added.
            if (incomeInfo.getConsult_price() >= 0) {
                helper.setTextColor(R.id.tv_income_expenses, ContextCompat.getColor(mContext, R.color.red_income));
            } else {
                helper.setTextColor(R.id.tv_income_expenses, ContextCompat.getColor(mContext, R.color.gray_9));
            }
            helper.setText(R.id.tv_income_expenses, (incomeInfo.getConsult_price() >= 0 ? "+" : "") + DigitalUtils.formatMoney2(Double.valueOf(incomeInfo.getConsult_price())));
            helper.setText(R.id.tv_trade_time, DateUtils.formatTimeymdhm(incomeInfo.getActual_end_time()));
        }
    }

    @Override
    public void hideLoading() {
        // Enables the adapter's empty view once a load ends.
        mIncomeAdapter.isUseEmpty(true);
        if (null!=msrlIncomeDetail) {
            // page still holds the request that just ended, so page 1 ends the refresh animation
            // and any later page ends the load-more animation.
            if (page == 1) {
                msrlIncomeDetail.finishRefresh();
            } else {
                msrlIncomeDetail.finishLoadMore();
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_income; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @OnClick({R.id.tv_back, R.id.tv_income_title, R.id.rl_get_cash, R.id.tv_getcash_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                killMyself();
                break;
            case R.id.tv_income_title:
                // A selected title means the amounts are masked, so this tap reveals them and
                // saves visible; otherwise it masks them and saves hidden. In both cases the
                // selected state then flips to match.
                if (mTvIncomeTitle.isSelected()){
                    DoctorInfo doctorInfo= DoctorHelper.getInstance().getDoctorInfo();
                    if (doctorInfo!=null){
                        mTvIncomeValue.setText(DigitalUtils.formatMoney2(doctorInfo.getCurrent_income()));
                        mTvTotalIncome.setText(String.format(getString(R.string.total_income),DigitalUtils.formatMoney2(doctorInfo.getTotal_income())));
                    }
                    DoctorHelper.getInstance().setMoneyVisible(true);
                }else {
                    mTvIncomeValue.setText("******");
                    mTvTotalIncome.setText(String.format(getString(R.string.total_income),"******"));
                    DoctorHelper.getInstance().setMoneyVisible(false);
                }
                mTvIncomeTitle.setSelected(!mTvIncomeTitle.isSelected());
                break;
        }
    }

    @Override
    public void showIncomeDetail(IncomeDetailResponse incomeResponse) {
        // Only stores the totals in DoctorHelper; the shown amounts change only when initMoney or
        // the toggle reads them back.
        DoctorHelper.getInstance().saveDoctorIncome(incomeResponse.getTotal_income(),incomeResponse.getCurrent_income());
    }

    @Override
    public void showDoctorInfo(DoctorInfo doctorInfo) {
       initMoney();
    }

    @Override
    public void showDoctorIncomeList(IncomeInfoRespose incomeInfoRespose) {
        // mLoadedPage advances only when data actually arrives, which is what load-more builds on.
        mLoadedPage = page;
        if (page==1){
            mIncomeAdapter.getData().clear();
        }
        mIncomeAdapter.addData(incomeInfoRespose.getItems());
        // Load-more turns off once the list is as long as count: with count 45 and pages of 20,
        // sizes 20 and 40 keep it on, and 45 after page 3 turns it off.
        msrlIncomeDetail.setEnableLoadMore(mIncomeAdapter.getData().size()>=incomeInfoRespose.getCount()?false:true);
    }
}
