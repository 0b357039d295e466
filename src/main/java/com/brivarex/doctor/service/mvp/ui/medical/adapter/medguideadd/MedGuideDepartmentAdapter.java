/*
 * Renders department names as selectable rows, painting the selected name white and every other
 * row light gray. The first name in the constructor's list starts out selected.
 * setSelectedDepartmentName only stores the new name, so rows repaint after the host next notifies
 * the adapter of a change.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter.medguideadd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;

import java.util.List;

public class MedGuideDepartmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    String selectedDepartmentName;

    public MedGuideDepartmentAdapter(List<String> data) {
        super(R.layout.item_add_west_med_category, data);
        if (data.size() > 0) {
            selectedDepartmentName = data.get(0);//默认选中第一个
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.category_name_tv, item);
        // Selection is matched by string equality, so two departments with the same name would
        // both show as selected.
        if (selectedDepartmentName.equals(item)) {
            helper.setBackgroundRes(R.id.category_name_tv, R.color.white);
        } else {
            helper.setBackgroundRes(R.id.category_name_tv, R.color.gray_f5f5f5);
        }
    }

    public void setSelectedDepartmentName(String departmentName) {
        selectedDepartmentName = departmentName;
    }
}
