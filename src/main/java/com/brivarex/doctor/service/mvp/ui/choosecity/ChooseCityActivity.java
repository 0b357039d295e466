/*
 * Screen that lets the user pick an area one level at a time and returns the full choice to its
 * caller. It asks the presenter for the top level with id 0, and each tap below the last level
 * asks for the children of the tapped area. The presenter answers through refreshData, which
 * records the parent area that was tapped, shows the new list and raises the level count. At the
 * last level a tap ends the screen with a ChooseAreaData under CHOOSE_CITY and RESULT_OK; the back
 * button returns RESULT_CANCELED.
 */
package com.brivarex.doctor.service.mvp.ui.choosecity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerChooseCityComponent;
import com.brivarex.doctor.service.mvp.contract.ChooseCityContract;
import com.brivarex.doctor.service.mvp.model.api.entity.Area;
import com.brivarex.doctor.service.mvp.presenter.ChooseCityPresenter;
import com.brivarex.doctor.service.mvp.ui.choosecity.adapter.AreaAdapter;
import com.brivarex.doctor.service.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ChooseCityActivity extends YBaseActivity<ChooseCityPresenter> implements ChooseCityContract.View {

    /**
     * 选择的城市信息
     */
    public static final String CHOOSE_CITY = "chosen_city";
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.area_rv)
    RecyclerView areaRv;

    @BindView(R.id.back)
    View back;

    private AreaAdapter areaAdapter;

    private List<Area> areaList = new ArrayList<>();

    /**
     * Areas picked so far, top level first; refreshData fills it and the final tap adds the last
     * item.
     */
    private List<Area> chosenArea = new ArrayList<>();

    /**
     * Counts how many lists refreshData has shown: 1 after the top level loads, 2 after the
     * second.
     */
    private int level = 0;


    private static int MAX_LEVEL = 2;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChooseCityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_choose_city;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ArmsUtils.configRecyclerView(areaRv, linearLayoutManager);
        mTvTitle.setText("选择城市");

        areaAdapter = new AreaAdapter(areaList);
        areaRv.setAdapter(areaAdapter);

        areaAdapter.setOnItemClickListener((adapter, view, position) -> {

            // With MAX_LEVEL 2: the top list loads (level 1), a tap on a province shows its cities
            // (level 2), and a tap on a city reaches this branch, so chosenArea holds [province,
            // city].
            if (level >= MAX_LEVEL) {
                chosenArea.add(areaAdapter.getItem(position));
                //返回选中的地区
                Intent intent = new Intent();
                intent.putExtra(CHOOSE_CITY, getChooseAreaData(chosenArea));
                setResult(RESULT_OK, intent);
                finish();
                return;
            }

            AreaAdapter selectedAdapter = (AreaAdapter) adapter;
            Area selecedArea = selectedAdapter.getData().get(position);
            // The tapped area goes to the presenter as both the parent id and the area to record,
            // so it is added to chosenArea only when refreshData runs.
            mPresenter.chooseNextLevel(selecedArea.getId(), selecedArea);
        });

        //初始化一级
        mPresenter.chooseNextLevel(0L, null);

        back.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public void refreshData(Area lastChoose, List<Area> areaList) {
        // Null only for the first load, which records no parent.
        if (lastChoose != null)
            chosenArea.add(lastChoose);

        // Each level replaces the whole list shown, so earlier levels cannot be seen again.
        areaAdapter.setNewData(areaList);
        level++;
    }

    /**
     * Never called with an empty list, since the caller adds the tapped item first; the last
     * element supplies the id and name.
     */
    private ChooseAreaData getChooseAreaData(List<Area> chosenArea) {
        StringBuilder sb = new StringBuilder();
        for (Area area : chosenArea) {
            sb.append(TextUtil.safeText(area.getName())).append(" ");
        }
        int lastSize = chosenArea.size() - 1;
        // For [province, city] the full name becomes "province city": trim removes the trailing
        // space left by the loop, and the name field takes getName directly without going through
        // safeText.
        return new ChooseAreaData(chosenArea.get(lastSize).getId(), chosenArea.get(lastSize).getName(), sb.toString().trim());
    }
}
