/*
 * Binds a pickable list of Chinese medicines and greys out entries that are already added or have
 * a nonzero state. An entry counts as already added when its product_id matches one in the list
 * given to setAddedList. That check takes precedence, and such an entry shows a fixed label in
 * place of its price.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.ext.formatMoneyRMB
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed

class AddChineseMedLibAdapter(data: MutableList<ChineseMed>) : BaseQuickAdapter<ChineseMed, BaseViewHolder>(R.layout.item_add_chinese_med_lib, data) {

    private var addedList: List<ChineseMed> = arrayListOf()

    override fun convert(helper: BaseViewHolder?, item: ChineseMed?) {
        if (null == helper || null == item) return
        helper.setText(R.id.tv_name, item.med_name)
        // Added wins over state, so a withdrawn medicine that is also added still shows the added
        // label.
        if (hasAddedData(item)) {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_9))
            helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.gray_9))
            helper.setText(R.id.tv_price, "已存在")
        } else {
            if (item.state != 0) {
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_9))
                helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.gray_9))
                helper.setText(R.id.tv_price, "已下架")
            } else {
                // Colors are set in every branch, so a recycled row never keeps the grey from a
                // previous item.
                helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.gray_3))
                helper.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.gray_3))
                helper.setText(R.id.tv_price, formatMoneyRMB(item.price))
            }
        }
    }

    /**
     * Only stores the reference. Rows already on screen change only after the caller triggers a
     * rebind.
     */
    fun setAddedList(list: List<ChineseMed>) {
        addedList = list
    }

    /**
     * Scans the list in order on each bind and returns at the first product_id match.
     */
    private fun hasAddedData(item: ChineseMed): Boolean {
        addedList.forEach {
            if (item.product_id == it.product_id) {
                return true
            }
        }
        return false
    }
}
