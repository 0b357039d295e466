/*
 * Shows the drugs already added to a prescription as rows whose dose, usage, frequency, day and
 * count cells are tapped to edit, with a 1-based row number and a formatted price per row. The
 * only inline input is the single-dose EditText, which writes each change straight back into that
 * row's MedicinesBean through a TextWatcher kept in the view's tag. Taps on the other cells go to
 * the adapter's child click listener. clickItemChildView sets a flag and rebinds every row so
 * focus can be pulled off the dose inputs.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.ext.DigitalExtKt;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean;

import java.util.List;

public class RpDrugAddAdapter extends BaseQuickAdapter<MedicinesBean, BaseViewHolder> {

    /**
     * Read only in convert: the price view's visibility depends on whether this equals 1, so call
     * notifyDataSetChanged after changing it for rows already on screen.
     */
    private int mRpType;
    /**
     * Stays set until clickItemChildView is called again, so while true every later bind also
     * clears the dose field's focus.
     */
    private boolean mCleanEditFocus;

    public RpDrugAddAdapter(List<MedicinesBean> data) {
        super(R.layout.item_rp_drug_add, data);
    }

    public void setRpType(int type) {
        mRpType = type;
    }


    /**
     * Rebinds all rows so convert applies the new flag to each visible dose EditText.
     */
    public void clickItemChildView(boolean cleanEditFocus) {
        mCleanEditFocus = cleanEditFocus;

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MedicinesBean medicinesBean) {

        // getAdapterPosition is 0-based, so the first row shows 1.
        baseViewHolder.setText(R.id.tv_num, String.valueOf(baseViewHolder.getAdapterPosition() + 1));
        baseViewHolder.setText(R.id.tv_name, medicinesBean.getMed_name());
        baseViewHolder.setText(R.id.tv_standard, medicinesBean.getMed_spec());
        baseViewHolder.setText(R.id.tv_usage, medicinesBean.getMed_usage());
        baseViewHolder.setText(R.id.tv_rate, medicinesBean.getMed_freq());
        baseViewHolder.setText(R.id.tv_single_dose, medicinesBean.getSingle_dose_unit());

        // An empty use_days leaves the cell blank; otherwise the day suffix is appended, so "7"
        // shows as 7 days.
        baseViewHolder.setText(R.id.tv_day, TextUtils.isEmpty(medicinesBean.getUse_days()) ? "" : medicinesBean.getUse_days() + "天");
        // A sale_num of zero or less shows blank; 2 with its unit shows as the number followed
        // directly by the unit text.
        baseViewHolder.setText(R.id.tv_count, medicinesBean.getSale_num() > 0 ? medicinesBean.getSale_num() + medicinesBean.getMed_unit() : "");
        baseViewHolder.setText(R.id.tv_price, DigitalExtKt.formatMoneyRMB(medicinesBean.getPrice()));

        baseViewHolder.setGone(R.id.tv_price, mRpType == 1);

        baseViewHolder.addOnLongClickListener(R.id.tv_name);


        baseViewHolder.addOnClickListener(R.id.iv_delete_label);
        baseViewHolder.addOnClickListener(R.id.tv_usage);
        baseViewHolder.addOnClickListener(R.id.iv_usage_choose);
        baseViewHolder.addOnClickListener(R.id.tv_rate);
        baseViewHolder.addOnClickListener(R.id.iv_rate_choose);
        baseViewHolder.addOnClickListener(R.id.tv_single_dose);
        baseViewHolder.addOnClickListener(R.id.iv_single_dose_choose);
        baseViewHolder.addOnClickListener(R.id.tv_count);
        baseViewHolder.addOnClickListener(R.id.iv_count_choose);
        baseViewHolder.addOnClickListener(R.id.tv_day);
        baseViewHolder.addOnClickListener(R.id.iv_day_choose);
        baseViewHolder.addOnClickListener(R.id.instruction_btn);

        EditText editText = baseViewHolder.getView(R.id.et_single_dose);


        // Holders are recycled, so the watcher left from the previous row must come off first.
        // Otherwise the setText below would fire it and write this row's dose into the previous
        // row's bean.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        editText.setText(medicinesBean.getSingle_dose_num() != null ? medicinesBean.getSingle_dose_num() : "");


        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String btnStr = !TextUtils.isEmpty(s.toString()) ? s.toString() : "";
                medicinesBean.setSingle_dose_num(btnStr);
            }
        };

        // The new watcher is attached only after setText, so binding does not echo the stored
        // value back into the bean. The tag lets the next bind of this view find and remove the
        // watcher.
        editText.addTextChangedListener(textWatcher);
        editText.setTag(textWatcher);


        // Runs after the watcher swap, so the cleared field keeps this row's watcher.
        if (mCleanEditFocus) {
            editText.clearFocus();
        }
    }
}
