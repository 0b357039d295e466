/*
 * Wraps a section title as a multi-type list entry that reports VIEW_TYPE_SECTION. The title is
 * read through data.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

class SectionViewItem(sectionName: String):MultiItemEntity {

    override fun getItemType(): Int {
        return VIEW_TYPE_SECTION
    }

    val data = sectionName
}
