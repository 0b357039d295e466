/*
 * Lists drugs in a patient's limited prescription, showing name, spec and the quantity the patient
 * originally asked for. A restore button is exposed to the owner as a child click.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean

/**
 * @Description  患者限方列表
 */
class RpDrugSelectLimitAdapter(data: MutableList<MedicinesBean>) : BaseQuickAdapter<MedicinesBean, BaseViewHolder>(R.layout.item_rp_drug_select_limit, data) {


    override fun convert(helper: BaseViewHolder?, item: MedicinesBean?) {

        if (helper != null && item != null) {
            helper.setText(R.id.tv_name, item.med_name)
            helper.setText(R.id.tv_standard, item.med_spec)
            // The value comes from origin_sale_num, the quantity the patient requested.
            helper.setText(R.id.tv_amount, "患者申请数量为 ${item.origin_sale_num}")
            // The restore button is registered only when both helper and item are non-null.
            helper.addOnClickListener(R.id.tv_restore)
        }
    }

}
