/*
 * Binds each MedProductBox to a row with picture, name plus spec, manufacturer, price and a
 * selected or unselected box icon. The icon only mirrors item.selected, and taps on the select and
 * delete icons go to the owner as child clicks. To toggle a row, the owner must update that flag
 * and rebind the row.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.ext.formatMoneyRMB
import com.brivarex.doctor.service.app.ext.loadImage
import com.brivarex.doctor.service.mvp.model.api.entity.MedProductBox

class MedProductBoxAdapter(list: MutableList<MedProductBox>)
    : BaseQuickAdapter<MedProductBox, BaseViewHolder>(R.layout.item_med_product_box, list) {


    override fun convert(helper: BaseViewHolder?, item: MedProductBox?) {
        helper?.run {
            item?.run {
                // R.drawable.default_picture is passed to the loadImage extension as its second
                // argument.
                helper.getView<AppCompatImageView>(R.id.iv_med_pic).loadImage(medImage, R.drawable.default_picture)
                // Name and spec are joined with one space, so "A" and "10mg" are shown as "A
                // 10mg".
                helper.setText(R.id.tv_med_name, "$commonName $medSpec")
                helper.setText(R.id.tv_med_com, manuFacturer)
                helper.setText(R.id.tv_med_price, salePrice.formatMoneyRMB())

                if (item.selected) {
                    helper.setImageDrawable(R.id.iv_select, ContextCompat.getDrawable(mContext, R.drawable.ic_box_selected))
                } else {
                    helper.setImageDrawable(R.id.iv_select, ContextCompat.getDrawable(mContext, R.drawable.ic_box_unselected))
                }

            }
            // Both icons share the same child-click listener, so it must tell them apart by view
            // id. They are registered even when item is null.
            helper.addOnClickListener(R.id.iv_select, R.id.iv_del)
        }

    }
}
