/*
 * Lists entries from recent prescriptions in read-only rows. Each row splits create_at into a year
 * label and a day-month label through DateUtils, then shows the drug name, spec, quantity and
 * usage.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.mvp.model.api.entity.RecentPrescriptionDetailEntity
import com.brivarex.doctor.service.utils.DateUtils

/**
 * The out projection lets a list of any RecentPrescriptionDetailEntity subtype be passed in.
 */
class RecentRpDrugAdapter(list: MutableList<out RecentPrescriptionDetailEntity>) :
        BaseQuickAdapter<RecentPrescriptionDetailEntity, BaseViewHolder>(R.layout.item_recent_rp_drug, list) {

    override fun convert(helper: BaseViewHolder?, item: RecentPrescriptionDetailEntity?) {
        if (helper != null && item != null) {
            // The same create_at value feeds both labels, so the year and day-month always come
            // from one timestamp.
            helper.setText(R.id.tv_year, DateUtils.formatTimeYear(item.create_at))
            helper.setText(R.id.tv_day_month, DateUtils.formatTimeMd(item.create_at))
            helper.setText(R.id.tv_name, item.med_name)
            helper.setText(R.id.tv_standard, item.med_spec)
            // The quantity has an uppercase X prefix, so a sale_num of 2 is displayed as "X2".
            helper.setText(R.id.tv_num, "X${item.sale_num}")
            helper.setText(R.id.tv_usage, item.med_usage)
        }
    }
}
