/*
 * Binds each chronic-consultation patient to a recycled list row: name, sex and age, coloured
 * disease tag chips, per-disease management levels, last update time, avatar, an unread badge and,
 * when the constructor flag is set, a highlighted background for new patients. Because holders are
 * reused, convert clears the tag container and sets both branches of every visibility and colour
 * choice. getDiseaseTag builds one chip in code for each label. Tapping a row packs the patient's
 * fields into a Bundle and routes to the single-disease consult detail page.
 */
package com.brivarex.doctor.service.mvp.ui.chronic

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.ext.loadImage
import com.brivarex.doctor.service.app.utils.RouterNav
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient
import com.brivarex.doctor.service.utils.SizeUtils

/**
 * needShowNewPatient gates the new-patient highlight; when it is false every row gets a white
 * background.
 */
class ChronicPatientAdapter(
        private val needShowNewPatient: Boolean
) :BaseQuickAdapter<ChronicConsultPatient, BaseViewHolder>(R.layout.item_chronic_patient) {


        private fun getDiseaseTag(text: String): TextView {

            val tv =  TextView(mContext)
            // Two labels map to fixed colours, and every other label falls back to the primary
            // colour.
            val diseaseColor =
                    when (text) {
                        "睡眠障碍" -> mContext.resources.getColor(R.color.green_2a)
                        "糖尿病" ->  mContext.resources.getColor(R.color.color_orange_3)
                        else->  mContext.resources.getColor(R.color.colorPrimary)
                    }
             tv.setTextColor(diseaseColor)
            tv.text = text
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f) //字体大小
            tv.setPadding(SizeUtils.dp2px(6f), SizeUtils.dp2px(3f), SizeUtils.dp2px(6f), SizeUtils.dp2px(3f))
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setStroke(SizeUtils.dp2px(1f), diseaseColor)
            // ANDing with the mask keeps the RGB bits and limits the alpha byte to at most 0x10.
            // For example, opaque 0xFFAABBCC becomes 0x10AABBCC, a fill of about 6% opacity
            // beneath a full-strength border.
            gradientDrawable.setColor(diseaseColor and 0x10ffffff)
            gradientDrawable.cornerRadius = SizeUtils.dp2px(4f).toFloat()
            tv.background = gradientDrawable
            val margin = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            margin.marginEnd=SizeUtils.dp2px(10f)
            tv.layoutParams = margin
            return tv
        }

    override fun convert(helper: BaseViewHolder?, item: ChronicConsultPatient?) {
        if (helper == null) return
        if (item == null) return
        helper.setText(R.id.name_tv, item.patient_name)
        helper.setText(R.id.age_tv, (if (item.patient_sex == 2) "女" else "男") + " | " + item.patient_age + "岁")
        // Without this clear, chips from a patient previously bound to this holder would pile up
        // next to the new ones.
        helper.getView<LinearLayout>(R.id.tag_container).removeAllViews()
        helper.setVisible(R.id.tag_container, true)
        if (item.disease_labels != null) {
            item.disease_labels.forEach { s ->
                helper.getView<LinearLayout>(R.id.tag_container).addView(getDiseaseTag(s))
            }
        } else {
            // In this adapter library, setGone with false hides the view, so a patient with a null
            // label list shows no tag row.
            helper.setGone(R.id.tag_container, false)
        }
        helper.setVisible(R.id.manage_level_tv, true)
        // tips stays empty when there are no levels. Each level adds one segment ending in a
        // space, so two levels give two segments and a trailing space.
        var tips = ""
        if (item.disease_label_manage_levels != null) {
            item.disease_label_manage_levels.forEach { it ->
                tips += it.patient_disease + "管理等级：" + it.manage_level + "级 "
            }
        } else {
            helper.setGone(R.id.manage_level_tv, false)
        }
        helper.setText(R.id.manage_level_tv, tips)
        helper.setText(R.id.last_refresh_time_tv, mContext.getString(R.string.last_refresh_time, item.last_update_time
                ?: "未更新档案"))
        val imageIv = helper.getView<ImageView>(R.id.avatar_iv)
        imageIv.loadImage(item.patient_head_img,
                if (item.patient_sex == 2) R.drawable.patient_default_avatar_female else R.drawable.patient_default_avatar_male)
        val messageTipTv = helper.getView<TextView>(R.id.message_tip_tv)
        // A count of zero or below hides the badge, so a recycled row never keeps an old number.
        if (item.un_read_msg_num > 0) {
            messageTipTv.visibility = View.VISIBLE
            messageTipTv.text = item.un_read_msg_num.toString()
        } else {
            messageTipTv.visibility = View.GONE
        }

        if (needShowNewPatient && item.new_patient) {
            helper.setBackgroundColor(R.id.patient_container, mContext.resources.getColor(R.color.shallow_blue))
        } else {
            helper.setBackgroundColor(R.id.patient_container, mContext.resources.getColor(R.color.white))
        }
        helper.getView<View>(R.id.patient_container).setOnClickListener {
            val param = Bundle()
            param.putString("consult_no", item.consult_no)
            param.putString("patient_name", item.patient_name)
            param.putInt("patient_sex", item.patient_sex)
            param.putInt("patient_age", item.patient_age)
            // This may be null, because the list is null for patients without management levels.
            param.putParcelableArrayList("patient_labels_level", item.disease_label_manage_levels)
            param.putString("last_update_time", item.last_update_time)
            RouterNav.go(mContext,  "/app/SingleDiseaseConsultDtl", param)

        }
        // Compares by equality with the last element of the adapter's data, so only the row bound
        // to the final item hides its divider.
        if (data.last() == item ){
            helper.getView<View>(R.id.divider).visibility = View.GONE
        }else{
            helper.getView<View>(R.id.divider).visibility = View.VISIBLE
        }
    }
}
