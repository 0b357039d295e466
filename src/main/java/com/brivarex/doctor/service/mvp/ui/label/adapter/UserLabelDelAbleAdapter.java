/*
 * Shows each chosen label as a chip reading department>label, with a delete icon. Clicks on the
 * icon reach the adapter's child-click listener, not this class. setEditable switches the icon for
 * every row at once by redrawing the whole list.
 */
package com.brivarex.doctor.service.mvp.ui.label.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;

import java.util.List;

public class UserLabelDelAbleAdapter extends BaseQuickAdapter<UserLabel, BaseViewHolder> {

    /**
     * Starts true, so the delete icons show until setEditable(false) is called.
     */
    private boolean isEditable = true;

    public UserLabelDelAbleAdapter(List<UserLabel> data) {
        super(R.layout.item_user_label_editable, data);
    }


    public void setEditable(boolean isEdit) {
        this.isEditable = isEdit;
        notifyDataSetChanged();
    }

    public boolean isEditable() {
        return isEditable;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLabel item) {
        helper.setImageResource(R.id.iv_delete_label, R.drawable.picture_icon_delete_photo);
        // Alpha 0 only makes the icon invisible; it keeps its space, so a chip is the same width
        // in both modes.
        helper.setAlpha(R.id.iv_delete_label, isEditable ? 1f : 0f);
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Only under a FlexboxLayoutManager does each chip grow to share a row's leftover width;
        // other layout params are left unchanged.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            ((FlexboxLayoutManager.LayoutParams) layoutParams).setFlexGrow(1f);
        }
        // For example, department "A" with label "B" is shown as "A>B".
        helper.setText(R.id.tv_user_label, item.getDept_name() + ">" + item.getLabel_name());
        helper.addOnClickListener(R.id.iv_delete_label);
    }
}
