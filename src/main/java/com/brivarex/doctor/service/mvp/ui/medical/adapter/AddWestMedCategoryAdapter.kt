/*
 * Lists drug categories and highlights the row whose id equals the stored selection, using white
 * for it and gray for the others. The owner reads and writes that selection through the getter and
 * setter and receives taps on the name as child clicks.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.mvp.model.api.entity.MedType

class AddWestMedCategoryAdapter(data: MutableList<MedType>) : BaseQuickAdapter<MedType, BaseViewHolder>(R.layout.item_add_west_med_category, data) {

    /**
     * Starts at -1, so a row is highlighted only if its id is -1. Null is accepted and then
     * matches a null id.
     */
    private var selectedMedCategoryId: Int? = -1


    fun getSelectedMedCategoryId(): Int? {
        return selectedMedCategoryId
    }

    /**
     * This only stores the value. Row backgrounds change only when convert runs again, so the
     * caller must trigger a rebind after setting it.
     */
    fun setSelectedMedCategoryId(selectedId: Int?) {
        selectedMedCategoryId = selectedId
    }

    override fun convert(helper: BaseViewHolder?, item: MedType?) {
        if (helper != null) {
            item?.run {
                helper.setText(R.id.category_name_tv, typeName)
                if (selectedMedCategoryId == id) {
                    helper.setBackgroundRes(R.id.category_name_tv, R.color.white)
                } else {
                    helper.setBackgroundRes(R.id.category_name_tv, R.color.gray_f5f5f5)
                }
            }
            helper.addOnClickListener(R.id.category_name_tv)
        }
    }


}
