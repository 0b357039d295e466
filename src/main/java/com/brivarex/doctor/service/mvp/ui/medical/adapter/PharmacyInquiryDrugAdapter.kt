/*
 * Shows each pharmacy inquiry drug as a read-only row with common name, spec and a picture. No
 * click targets are registered.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.MainApp
import com.brivarex.doctor.service.mvp.model.api.entity.PharmacyInquiryDrug
import com.brivarex.doctor.service.utils.GlideUtils

class PharmacyInquiryDrugAdapter(list: MutableList<PharmacyInquiryDrug>) :
        BaseQuickAdapter<PharmacyInquiryDrug, BaseViewHolder>(R.layout.item_consult_pharmacy_inquiry_drug, list) {

    override fun convert(helper: BaseViewHolder?, item: PharmacyInquiryDrug?) {

        if (helper != null && item != null) {

            helper.setText(R.id.tv_med_name, item.common_name)
            helper.setText(R.id.tv_med_spec, item.med_spec)

            // Unlike the consult adapter, this call uses loadImageViewError and passes
            // ic_default_med_image as its last argument.
            GlideUtils.loadImageViewError(MainApp.getInstance(), item.med_image,
                    helper.getView<ImageView>(R.id.iv_med_pic), R.drawable.ic_default_med_image)
        }
    }
}
