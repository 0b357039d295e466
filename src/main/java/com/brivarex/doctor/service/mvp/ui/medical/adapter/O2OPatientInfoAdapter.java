/*
 * Single-choice list of patients: each row shows name, sex and age, and is styled as selected when
 * its id equals selectedPatientId. Tapping a row's wrapper stores that id and rebinds all rows,
 * which moves the highlight; getSelected and getSelectedPosition read the same id back for the
 * caller. changeSelectedItem can also preselect a patient, but needs a later refresh to show.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.mvp.model.api.entity.O2OPatientInfo;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.List;

public class O2OPatientInfoAdapter extends BaseQuickAdapter<O2OPatientInfo, BaseViewHolder> {

    /**
     * Id of the chosen patient, compared with equals against each item's getId.
     */
    String selectedPatientId = "";

    public O2OPatientInfoAdapter(List<O2OPatientInfo> data) {
        super(R.layout.item_o2o_patient_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, O2OPatientInfo item) {
        // A patient aged 30 renders as the name followed by " （sex | 30岁）".
        helper.setText(R.id.tv_patient_info,
                String.format("%s （%s | %d岁）", item.getPatient_name(), item.getPatientSexName(), item.getPatient_age()));

        View patienInfoWrapper = helper.getView(R.id.patient_info_wrapper);
        TextView patientInfoTv = helper.getView(R.id.tv_patient_info);
        ImageView selectIv = helper.getView(R.id.select_iv);
        if (item.getId().equals(selectedPatientId)) {
            patienInfoWrapper.setSelected(true);
            ViewUtils.textColor(MainApp.getInstance(), patientInfoTv, R.color.blue_3c6bbe);
            selectIv.setSelected(true);
        } else {
            patienInfoWrapper.setSelected(false);
            ViewUtils.textColor(MainApp.getInstance(), patientInfoTv, R.color.gray_3);
            selectIv.setSelected(false);
        }

        // The listener is set on every bind so a recycled wrapper always refers to its current
        // item; the full refresh is what clears the highlight on the previously selected row.
        patienInfoWrapper.setOnClickListener(v -> {
            changeSelectedItem(item.getId());
            // 切换背景
            notifyDataSetChanged();
        });
    }

    public void changeSelectedItem(String patientId) {
        selectedPatientId = patientId;
    }

    /**
     * Returns the first item with the selected id, or null when none matches.
     */
    public O2OPatientInfo getSelected(){
        return Stream.of(getData())
                .filter(info -> info.getId().equals(selectedPatientId))
                .findFirst().orElse(null);
    }

    /**
     * Returns 0 when no id matches, the same value as a selection on the first row.
     */
    public int getSelectedPosition() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getId().equals(selectedPatientId)) {
                return i;
            }
        }
        return 0;
    }

}
