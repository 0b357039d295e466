/*
 * Lists past Chinese-medicine prescriptions. Each row holds a nested two-column grid of its
 * medicines, folded to the first six when the list is longer. Fold state is kept in
 * toggleStateMap, keyed by prescription id. Tapping the arrow flips that entry and rebinds the
 * row, and convert then rebuilds the grid from getFoldMedicines.
 */
package com.brivarex.doctor.service.mvp.ui.history;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryPrescriptionAdapter extends BaseQuickAdapter<HistoryChinesePrescription, BaseViewHolder> {
    private final static int FOLD_ITEM_COUNT = 6;

    /**
     * A true entry means expanded. A missing or false entry means folded.
     */
    HashMap<Integer, Boolean> toggleStateMap = new HashMap<>();

    public HistoryPrescriptionAdapter(List<HistoryChinesePrescription> data) {
        super(R.layout.item_history_chinese_prescription, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryChinesePrescription item) {
        helper.setText(R.id.tv_prescription_time, "开方时间：" + item.getPrescribe_time());

        RecyclerView rv = helper.getView(R.id.chinese_med_rv);
        // Row views are recycled, so the grid's layout manager is set only on the first bind.
        // Vertical scrolling is turned off so the grid does not scroll inside the outer list.
        if (rv.getLayoutManager() == null) {
            ArmsUtils.configRecyclerView(rv, new GridLayoutManager(mContext, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
        setAdapterAndDataOfRv(rv, item);
        // Taps on the delete button and on the grid are reported to the host through the adapter's
        // child click listener.
        helper.addOnClickListener(R.id.delete_btn, R.id.chinese_med_rv);

        ImageView toggleIv = helper.getView(R.id.toggle_btn);
        // The arrow matters only when there are more than six medicines, and that condition is
        // passed to ViewUtils.toggle together with the arrow.
        ViewUtils.toggle(item.getMedicines().size() > FOLD_ITEM_COUNT, toggleIv);
        toggleIv.setImageResource(isFoldOfItem(item) ? R.drawable.ic_arrow_round_down_primary : R.drawable.ic_arrow_round_up_primary);
        toggleIv.setOnClickListener(view -> {
            if (toggleStateMap.get(item.getId()) != null && toggleStateMap.get(item.getId())) {
                toggleStateMap.put(item.getId(), false);
            } else {
                toggleStateMap.put(item.getId(), true);
            }
            // Rebinding this row runs convert again, which picks the new arrow icon and the folded
            // or full medicine list.
            notifyItemChanged(getData().indexOf(item));
        });
    }

    private boolean isFoldOfItem(HistoryChinesePrescription item) {
        return toggleStateMap.get(item.getId()) == null || !toggleStateMap.get(item.getId());
    }

    private void setAdapterAndDataOfRv(RecyclerView rv, HistoryChinesePrescription item) {
        HistoryPrescriptionMedAdapter rvAdapter = (HistoryPrescriptionMedAdapter) rv.getAdapter();
        if (rvAdapter == null) {
            // The nested adapter starts from its own new ArrayList, so the clear below empties
            // that list and not the prescription's medicine list.
            rvAdapter = new HistoryPrescriptionMedAdapter(new ArrayList<>());
            rvAdapter.addData(getFoldMedicines(item));
            rv.setAdapter(rvAdapter);
        } else {
            rvAdapter.getData().clear();
            rvAdapter.addData(getFoldMedicines(item));
        }
        rvAdapter.notifyDataSetChanged();
    }

    private List<HistoryChinesePrescription.Medicine> getFoldMedicines(HistoryChinesePrescription item) {
        if (toggleStateMap.get(item.getId()) != null && toggleStateMap.get(item.getId())) {
            return item.getMedicines();
        } else if (item.getMedicines().size() > FOLD_ITEM_COUNT) {
            // For example, 8 medicines folded show indexes 0 to 5, and expanded they show all 8.
            // Six or fewer are always shown in full.
            return item.getMedicines().subList(0, FOLD_ITEM_COUNT);
        } else {
            return item.getMedicines();
        }
    }
}
