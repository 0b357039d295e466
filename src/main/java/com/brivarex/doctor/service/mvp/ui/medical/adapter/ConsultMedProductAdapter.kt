/*
 * Shows each MedProductBox in a consult as a read-only row with name, spec, formatted price,
 * quantity and a picture loaded through GlideUtils. No child clicks are registered.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.MainApp
import com.brivarex.doctor.service.app.ext.formatMoneyRMB
import com.brivarex.doctor.service.mvp.model.api.entity.MedProductBox
import com.brivarex.doctor.service.utils.GlideUtils

class ConsultMedProductAdapter(list: MutableList<MedProductBox>) :
        BaseQuickAdapter<MedProductBox, BaseViewHolder>(R.layout.item_consult_med_product, list) {


    override fun convert(helper: BaseViewHolder?, item: MedProductBox?) {

        // If either argument is null, the whole row is left unbound, including the image, so a
        // recycled view keeps its previous contents.
        if (helper != null && item != null) {
            helper.setText(R.id.tv_med_name,item.commonName)
            helper.setText(R.id.tv_med_spec,item.medSpec)
            helper.setText(R.id.tv_med_price,item.salePrice.formatMoneyRMB())
            // The quantity is shown after a lowercase x, so a saleNum of 3 is displayed as "x3".
            helper.setText(R.id.tv_count,"x${item.saleNum}")

            // The picture is loaded with the application instance from MainApp, not with the row's
            // own context.
            GlideUtils.loadImageView(MainApp.getInstance(), item.medImage,
                    helper.getView<ImageView>(R.id.iv_med_pic))
        }
    }
}
