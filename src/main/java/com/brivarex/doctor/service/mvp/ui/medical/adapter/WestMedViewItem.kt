/*
 * Wraps one WestMed as a multi-type list entry that reports VIEW_TYPE_MED. The wrapped drug is
 * read through data.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed

class WestMedViewItem(item:WestMed) : MultiItemEntity {

    override fun getItemType(): Int {
        return VIEW_TYPE_MED
    }

    val data = item
}
