/*
 * Binds each medicine of a prescription list to a row that shows its fields and forwards taps on
 * the row's child views to the host through the adapter's child-click listeners. Two EditTexts,
 * single dose and sale count, write what the user types back into the bound MedicinesBean. Each
 * TextWatcher is kept in its view's tag so the next bind can detach it. clickItemChildView sets a
 * flag and rebinds every row so the fields drop focus. mCanEditNum decides whether the count can
 * be typed and which drawables the add and reduce buttons show.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.ext.DigitalExtKt;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.List;

public class ConsultRpDrugAddAdapter extends BaseQuickAdapter<MedicinesBean, BaseViewHolder> {

    /**
     * Fixed at construction: when false the count field is disabled, no count watcher is attached,
     * and both add and reduce icons use their disabled drawables.
     */
    private boolean mCanEditNum = true; //能否修改数量
    /**
     * Stays at the last value passed in, so while true every later bind clears focus from the edit
     * fields, not just the one that follows the call.
     */
    private boolean mCleanEditFocus;

    public ConsultRpDrugAddAdapter(List<MedicinesBean> medicinesBeans) {
        super(R.layout.item_consult_rp_drug_add, medicinesBeans);
    }

    public ConsultRpDrugAddAdapter(List<MedicinesBean> medicinesBeans, boolean canEditNum) {
        super(R.layout.item_consult_rp_drug_add, medicinesBeans);
        mCanEditNum = canEditNum;
    }


    /**
     * 点击列表，取消聚焦
     */
    public void clickItemChildView(boolean cleanEditFocus) {
        mCleanEditFocus = cleanEditFocus;
        // Rebinds every row so that convert runs again and can apply the focus flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicinesBean item) {
        // The adapter position plus one gives a 1-based row number, so the third row shows 3.
        helper.setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_name, item.getMed_name())
                .setText(R.id.tv_standard, item.getMed_spec())
                .setText(R.id.tv_usage, item.getMed_usage())
                .setText(R.id.tv_rate, item.getMed_freq())
                .setText(R.id.tv_single_dose, item.getSingle_dose_unit())
                //缺天数显示空串
                .setText(R.id.tv_day, TextUtils.isEmpty(item.getUse_days()) ? "" : (item.getUse_days() + "天"))
                .setText(R.id.tv_price, DigitalExtKt.formatMoneyRMB(item.getPrice()));
        helper.addOnLongClickListener(R.id.tv_name)
                .addOnClickListener(R.id.iv_delete_label)
                .addOnClickListener(R.id.tv_usage)
                .addOnClickListener(R.id.iv_usage_choose)
                .addOnClickListener(R.id.tv_rate)
                .addOnClickListener(R.id.iv_rate_choose)
                .addOnClickListener(R.id.tv_single_dose)
                .addOnClickListener(R.id.iv_single_dose_choose)
                .addOnClickListener(R.id.tv_day)
                .addOnClickListener(R.id.iv_day_choose)
                .addOnClickListener(R.id.instruction_btn)
                .addOnClickListener(R.id.drug_count_reduce)
                .addOnClickListener(R.id.drug_count_add);

        /*单次剂量*/
        EditText editSingleDose = helper.getView(R.id.et_single_dose);
        // The old watcher must be removed before the text is set, or setText would fire it and
        // write this item's dose into the bean the recycled view showed before.
        if (editSingleDose.getTag() instanceof TextWatcher) {
            editSingleDose.removeTextChangedListener((TextWatcher) editSingleDose.getTag());
        }
        // The text is set while no watcher is attached, so binding alone writes nothing back to
        // the item.
        editSingleDose.setText(item.getSingle_dose_num() != null ? item.getSingle_dose_num() : "");
        TextWatcher singleDoseTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = TextUtils.isEmpty(s.toString()) ? "" : s.toString();
                // Cleared input is stored as an empty string rather than null.
                item.setSingle_dose_num(str);

            }
        };
        editSingleDose.addTextChangedListener(singleDoseTextWatcher);
        editSingleDose.setTag(singleDoseTextWatcher);
        if (mCleanEditFocus) {
            editSingleDose.clearFocus();
        }


        /*数量*/
        EditText editCount = helper.getView(R.id.et_count);
        if (mCanEditNum) {
            editCount.setEnabled(true);
            if (editCount.getTag() instanceof TextWatcher) {
                editCount.removeTextChangedListener((TextWatcher) editCount.getTag());
            }
            TextWatcher countTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String str = TextUtils.isEmpty(s.toString()) ? "" : s.toString();

                    // Empty or non-numeric text parses to null and is saved as 0, so "abc" or ""
                    // gives sale_num 0.
                    Integer num = parseCount(str);
                    item.setSale_num(num != null ? num : 0);
                    // Refreshes the reduce icon while the user types, so typing 1 disables it and
                    // 2 enables it.
                    renderChangeCountBtn(helper, num);
                }
            };
            editCount.addTextChangedListener(countTextWatcher);
            editCount.setTag(countTextWatcher);
            if (mCleanEditFocus) {
                editCount.clearFocus();
            }
        } else {
            editCount.setEnabled(false);
        }
        // Unlike the dose field, this setText runs after the watcher is attached, so it fires the
        // watcher and stores the parsed value again; 0 or below shows as an empty field, which is
        // stored back as 0.
        helper.setText(R.id.et_count, item.getSale_num() > 0 ? "" + item.getSale_num() : "");
        renderChangeCountBtn(helper, item.getSale_num());

        helper.setText(R.id.tv_unit, item.getMed_unit());
        helper.addOnClickListener(R.id.iv_unit_choose)
                .addOnClickListener(R.id.tv_unit);
    }

    private void renderChangeCountBtn(BaseViewHolder holder, Integer num) {
        // The add icon depends only on whether the count can be edited, not on the current number.
        ViewUtils.image((ImageView) holder.getView(R.id.drug_count_add),
                mCanEditNum
                        ? R.drawable.rp_edit_drug_add
                        : R.drawable.rp_edit_drug_add_disable);
        // Reduce is enabled only above 1, so a count of 1 cannot be lowered further from this
        // button's look.
        ViewUtils.image((ImageView) holder.getView(R.id.drug_count_reduce),
                mCanEditNum && (num != null && num > 1)
                        ? R.drawable.rp_edit_drug_reduce
                        : R.drawable.rp_edit_drug_reduce_disable);
    }

    /**
     * 解析数量
     */
    private Integer parseCount(String str) {
        try {
            // parseInt fails on empty text, non-digits, or values beyond the int range; every such
            // failure returns null.
            return Integer.parseInt(str);
        } catch (Exception e) {
            return null;
        }
    }
}
