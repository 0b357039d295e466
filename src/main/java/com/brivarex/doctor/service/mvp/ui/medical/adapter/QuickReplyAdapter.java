/*
 * Shows quick-reply texts with edit and use buttons whose clicks go to the adapter's child-click
 * listener; the use button appears only when the adapter was built with needSelect true.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;

import java.util.List;

public class QuickReplyAdapter extends BaseQuickAdapter<QuickReply, BaseViewHolder> {


    boolean needSelect;

    public QuickReplyAdapter(List<QuickReply> data, Boolean needSelect) {
        super(R.layout.item_quick_reply, data);
        // Unboxes the Boolean argument, so passing null throws a NullPointerException.
        this.needSelect = needSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickReply item) {
        helper.setText(R.id.tv_reply, item.getExt_content());
        helper.addOnClickListener(R.id.edit_btn);
        helper.addOnClickListener(R.id.use_btn);
        helper.setGone(R.id.use_btn, needSelect);
    }
}
