/*
 * Lists common Chinese prescriptions, each row holding its name, a nested two-column grid of its
 * medicines, an expand/collapse arrow and an optional delete button. Expansion state lives in
 * toggleStateMap keyed by prescription id; convert reads it to pick the arrow icon and, through
 * getFoldMedicines, how many medicines the nested adapter shows, while the arrow's click flips the
 * state and rebinds that row.
 */
package com.brivarex.doctor.service.mvp.ui.common;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 常用中药方剂适配器
 */
public class CommonChinesePrescriptionAdapter extends BaseQuickAdapter<CommonChinesePrescription, BaseViewHolder> {
    /**
     * Fixed at construction and passed with the delete button for every row.
     */
    private boolean showDelete;

    public CommonChinesePrescriptionAdapter(List<CommonChinesePrescription> data, boolean showDelete) {
        super(R.layout.item_common_chinese_prescription, data);
        this.showDelete = showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonChinesePrescription item) {
        helper.setText(R.id.tv_prescription_name, item.getName());
        // 中药列表
        RecyclerView chineseMedRv = helper.getView(R.id.chinese_med_rv);
        // Rows are recycled, so the grid layout manager is installed only the first time a given
        // nested list is bound.
        if (chineseMedRv.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 2) {
                // 禁止内部滚动
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ArmsUtils.configRecyclerView(chineseMedRv, layoutManager);
        }
        setAdapterAndDataOfRv(chineseMedRv, item);
        // Registers both views for the outer adapter's child-click callback, so its owner handles
        // deletes and taps on the medicine grid.
        helper.addOnClickListener(R.id.delete_btn, R.id.chinese_med_rv);

        // 展开收起按钮
        ImageView toggleBtn = helper.getView(R.id.toggle_btn);
        // Only prescriptions with more than FOLD_ITEM_COUNT medicines pass true here: seven
        // medicines do, six do not.
        ViewUtils.toggle(item.getMedicines().size() > FOLD_ITEM_COUNT, toggleBtn);
        toggleBtn.setImageResource(isFoldOfItem(item) ? R.drawable.ic_arrow_round_down_primary : R.drawable.ic_arrow_round_up_primary);
        // 展开收缩按钮
        toggleBtn.setOnClickListener(v -> {
            // A missing entry counts as collapsed, so the first tap on a fresh row stores true and
            // expands it.
            if (toggleStateMap.get(item.getId()) != null && toggleStateMap.get(item.getId())) {
                toggleStateMap.put(item.getId(), false);
            } else {
                toggleStateMap.put(item.getId(), true);
            }
            // Rebinding just this row re-runs convert, which picks the new arrow and medicine
            // count.
            notifyItemChanged(this.getData().indexOf(item));
        });
        // 删除按钮
        ViewUtils.toggle(showDelete, helper.getView(R.id.delete_btn));

    }

    // 方剂id -> 展开（true）or 收缩（false）
    HashMap<Integer, Boolean> toggleStateMap = new HashMap<>();
    /**
     * With nine medicines a collapsed row shows the first six; an expanded one shows all nine.
     */
    private static final int FOLD_ITEM_COUNT = 6;

    private boolean isFoldOfItem(CommonChinesePrescription item) {
        return toggleStateMap.get(item.getId()) == null || !toggleStateMap.get(item.getId());
    }

    @SuppressWarnings("unchecked")
    private void setAdapterAndDataOfRv(RecyclerView chineseMedRv, CommonChinesePrescription item) {
        // A recycled nested list keeps its adapter, which is then reused by clearing its data and
        // adding the current prescription's medicines.
        CommonChinesePrescriptionMedAdapter chineseMedAdapter = (CommonChinesePrescriptionMedAdapter) chineseMedRv.getAdapter();
        if (chineseMedAdapter == null) {
            chineseMedAdapter = new CommonChinesePrescriptionMedAdapter(new ArrayList());
            chineseMedAdapter.addData(getFoldMedicines(item));
            chineseMedRv.setAdapter(chineseMedAdapter);
        } else {
            chineseMedAdapter.getData().clear();
            chineseMedAdapter.addData(getFoldMedicines(item));
        }
        chineseMedAdapter.notifyDataSetChanged();
    }

    private List<CommonChinesePrescription.Medicine> getFoldMedicines(CommonChinesePrescription item) {
        if (toggleStateMap.get(item.getId()) != null && toggleStateMap.get(item.getId())) {
            return item.getMedicines();
        } else {
            if (item.getMedicines().size() > FOLD_ITEM_COUNT) {
                return item.getMedicines().subList(0, FOLD_ITEM_COUNT);
            }else {
                return item.getMedicines();
            }
        }
    }
}
