/*
 * Binds each ChineseMed in a prescription to a single text line made of name, count and unit. A
 * delisted marker is added after the name whenever state is not 0.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed

/**
 * @desc 处方中药信息
 */
class RpChineseMedAdapter(list: List<ChineseMed>) : BaseQuickAdapter<ChineseMed, BaseViewHolder>(R.layout.item_rp_chinese_med, list) {


    override fun convert(helper: BaseViewHolder?, item: ChineseMed?) {

        if (helper != null && item != null) {
            // Any state other than 0, including a missing one, is shown as delisted
            if (item.state != 0) {
                // The marker goes between the name and the two spaces, so count 10 and unit g give
                // "name（下架）  10 g".
                helper.setText(R.id.tv_name, "${item.med_name}（下架）" + "  ${item.count} ${item.med_unit}")
            } else {
                helper.setText(R.id.tv_name, "${item.med_name}  ${item.count} ${item.med_unit}")
            }
        }
    }

}
