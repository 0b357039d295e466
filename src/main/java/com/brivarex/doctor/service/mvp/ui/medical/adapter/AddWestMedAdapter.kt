/*
 * Binds a list that mixes alphabet section headers with Western medicine rows, choosing the layout
 * by each item's itemType. Medicine rows show name with spec, manufacturer and price. Their add
 * button looks enabled or disabled depending on whether mSelectedList already holds a medicine
 * with the same productId. Clicks on the row and on the add button are reported through the
 * adapter's child-click listener.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.ext.formatMoneyRMB
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed

class AddWestMedAdapter(data: List<MultiItemEntity>?, private val mSelectedList: List<WestMed>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(VIEW_TYPE_MED, R.layout.item_add_west_med)
        addItemType(VIEW_TYPE_SECTION, R.layout.item_alphabet_section)
    }

    /**
     * Scans the whole selected list on every bind and is true when at least one productId matches.
     */
    private fun selectedMedContains(med: WestMed): Boolean {
        return mSelectedList.filter { it.productId == med.productId }.count() > 0
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // An item of type VIEW_TYPE_MED must be a WestMedViewItem and a section item a
        // SectionViewItem, or the cast throws. Any other type binds nothing.
        if ((item?.itemType == VIEW_TYPE_MED)) {
            val viewItem = item as WestMedViewItem
            if (null != helper) {
                val data = viewItem.data
                helper.setText(R.id.tv_name, data.commonName + " " + data.medSpec)
                helper.setText(R.id.tv_producer, data.manufacturer)
                helper.setText(R.id.tv_price, formatMoneyRMB(data.salePrice))
                if (selectedMedContains(data)) {
                    helper.setBackgroundRes(R.id.btn_add_prescription, R.drawable.shape_btn_add_prescription_disable)
                    helper.setText(R.id.btn_add_prescription, "已加入处方")
                } else {
                    helper.setBackgroundRes(R.id.btn_add_prescription, R.drawable.shape_btn_add_prescription_enable)
                    helper.setText(R.id.btn_add_prescription, "加入处方")
                }
                helper.addOnClickListener(R.id.product_view)
                helper.addOnClickListener(R.id.btn_add_prescription)
            }
        } else if (item?.itemType == VIEW_TYPE_SECTION) {
            val viewItem = item as SectionViewItem
            helper?.setText(R.id.section_text, viewItem.data)
        }
    }

}
