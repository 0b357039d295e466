/*
 * Fills each row of item_add_west_med_car from one WestMed, showing name, spec, manufacturer and a
 * price formatted by formatMoneyRMB. The adapter holds no state of its own.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.ext.formatMoneyRMB
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed

class AddWestMedCarAdapter(data: MutableList<WestMed>) : BaseQuickAdapter<WestMed, BaseViewHolder>(R.layout.item_add_west_med_car, data) {


    override fun convert(helper: BaseViewHolder?, item: WestMed?) {
        if (helper != null) {
            item?.run {
                helper.setText(R.id.tv_name, commonName)
                helper.setText(R.id.tv_spec, medSpec)
                helper.setText(R.id.tv_producer, manufacturer)
                helper.setText(R.id.tv_price, salePrice.formatMoneyRMB())
            }
            // This sits outside the null check on item, so every bound row reports taps on its
            // delete button through the adapter's child-click listener.
            helper.addOnClickListener(R.id.btn_delete_med)
        }
    }
}
