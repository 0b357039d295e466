/*
 * Binds disease names into a single-layout list, highlighting the current search key in the
 * primary color through ViewUtils.matcherSearchTitle, and shows a placeholder text when a name is
 * empty.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.List;

public class DiseaseLibraryAdapter extends BaseQuickAdapter<DiseaseEntity, BaseViewHolder> {

    /**
     * Used only when rows bind, so the caller has to refresh the list after changing it.
     */
    private String searchKey;

    public DiseaseLibraryAdapter(List<DiseaseEntity> diseaseEntities) {
        super(R.layout.item_disease_library, diseaseEntities);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseEntity item) {
        // An empty or null name shows the placeholder without highlighting.
        helper.setText(R.id.tv_reply, TextUtils.isEmpty(item.getDis_name()) ? "未知" : ViewUtils.matcherSearchTitle(ContextCompat.getColor(mContext, R.color.colorPrimary), item.getDis_name(), searchKey));
    }
}
