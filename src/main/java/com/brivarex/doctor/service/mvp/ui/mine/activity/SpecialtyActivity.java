/*
 * Shows a paged list of diseases for the doctor's department and returns the tapped one to the
 * caller. The injected presenter supplies the data. Pull-to-refresh and the first auto-refresh ask
 * for page 1, and load-more asks for the page after the last one that arrived. Each page reaches
 * showDiseases. page and mLoadedPage are shared by these callbacks and by hideLoading, which uses
 * page to pick the spinner to stop. Tapping a row puts its name in the result with RESULT_OK and
 * finishes the activity.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerSpecialtyComponent;
import com.brivarex.doctor.service.di.module.SpecialtyModule;
import com.brivarex.doctor.service.mvp.contract.SpecialtyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.DiseaseResponse;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.SpecialtyPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 擅长疾病选择, the chosen name comes back under EXTRA_DISEASE_NAME
 */
public class SpecialtyActivity extends YBaseActivity<SpecialtyPresenter> implements SpecialtyContract.View {
    public static final String EXTRA_DISEASE_NAME = "extra_disease_name";
    /**
     * Page size sent with every request.
     */
    private static final int PER = 20;

    private SmartRefreshLayout mSrlSpecialty;
    private DiseaseAdapter mAdapter;
    /**
     * Page most recently requested; hideLoading and showDiseases compare it with 1 to tell a
     * refresh from a load-more.
     */
    private int page = 1;
    /**
     * Last page whose data actually arrived; a load-more that never reaches showDiseases is asked
     * for again next time.
     */
    private int mLoadedPage = 1;
    /**
     * Stays null when there is no doctor info or it has no department, and is then passed to the
     * presenter as null.
     */
    private String mDeptId;

    public static Intent getLauncherIntent(Context context) {
        return new Intent(context, SpecialtyActivity.class);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSpecialtyComponent
                .builder()
                .appComponent(appComponent)
                .specialtyModule(new SpecialtyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_specialty;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText("选择擅长疾病");
        findViewById(R.id.tv_back).setOnClickListener(v -> killMyself());
        // Read only here, so the department is fixed for the life of the screen.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        if (doctorInfo != null && doctorInfo.getDept_id() != null) {
            mDeptId = String.valueOf(doctorInfo.getDept_id());
        }
        RecyclerView rvSpecialty = findViewById(R.id.rv_specialty);
        rvSpecialty.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DiseaseAdapter();
        rvSpecialty.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_DISEASE_NAME, mAdapter.getItem(position).getDis_name());
            setResult(RESULT_OK, intent);
            killMyself();
        });
        mSrlSpecialty = findViewById(R.id.srl_specialty);
        mSrlSpecialty.setOnRefreshListener(refreshLayout -> {
            // Reset before the request so the answer is treated as a refresh.
            page = 1;
            mPresenter.getDiseases(PER, page, mDeptId);
        });
        mSrlSpecialty.setOnLoadMoreListener(refreshLayout -> {
            // Built from mLoadedPage, not page: if page 3 was requested but never arrived,
            // mLoadedPage is still 2 and page 3 is asked for again.
            page = mLoadedPage + 1;
            mPresenter.getDiseases(PER, page, mDeptId);
        });
        // Fires the refresh listener above, so page 1 loads without a user gesture.
        mSrlSpecialty.autoRefresh();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (page == 1) {
            mSrlSpecialty.finishRefresh();
        } else {
            mSrlSpecialty.finishLoadMore();
        }
    }

    @Override
    public void showDiseases(DiseaseResponse response) {
        // Recorded only when data arrives; the load-more listener counts on this.
        mLoadedPage = page;
        if (page == 1) {
            // A refresh replaces the list instead of appending to it.
            mAdapter.getData().clear();
        }
        mAdapter.addData(response.getItems());
        // Load-more stays on while fewer rows are held than the server total. With count 45, page
        // 2 leaves 40 rows, so it stays on. Page 3 brings the list to 45, so it turns off.
        mSrlSpecialty.setEnableLoadMore(mAdapter.getData().size() < response.getCount());
    }

    /**
     * Binds each disease's name into a single-text row.
     */
    private static class DiseaseAdapter extends BaseQuickAdapter<DiseaseEntity, BaseViewHolder> {

        DiseaseAdapter() {
            super(R.layout.item_disease_select);
        }

        @Override
        protected void convert(BaseViewHolder helper, DiseaseEntity item) {
            helper.setText(R.id.tv_disease, item.getDis_name());
        }
    }
}
