/*
 * Lists consultations awaiting a reply, showing patient name, price, title, end time and image
 * count. updateDatas replaces the content in place and lets DiffUtil work out inserts, removals
 * and moves against the previous list instead of redrawing every row. ConsultDiffUtil treats two
 * rows as the same only when they are the same object instance.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.DigitalUtils;
import com.brivarex.doctor.service.utils.GlideUtils;

import java.util.List;

public class PendingReplyAdapter extends BaseQuickAdapter<ConsultInfo, BaseViewHolder> {

    public PendingReplyAdapter(List<ConsultInfo> data) {
        super(R.layout.item_pedding_reply, data);
    }

    public void updateDatas(List<ConsultInfo> data) {
        // The callback holds a reference to mData itself, so the diff must be computed before
        // mData is cleared; clearing first would make the old list look empty. Updates are
        // dispatched after the swap so rebinding reads the new data.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ConsultDiffUtil(this.mData, data));
        this.mData.clear();
        this.mData.addAll(data);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultInfo item) {
        // A null image list counts as zero, which hides the count badge; three images show "x 3".
        int imageCount = 0;
        if (item.getImages() != null) {
            imageCount = item.getImages().size();
        }

        helper.setGone(R.id.ll_pic_count, imageCount > 0);

        // getPatient must be non-null, since its name is read directly.
        helper.setText(R.id.tv_name, item.getPatient().getPatient_name())
                .setText(R.id.tv_money, DigitalUtils.formatMoneyRMB(item.getConsult_price()))
                .setText(R.id.tv_desc, item.getConsultation_title())
                .setText(R.id.tv_end_time, DateUtils.formatTime(item.getConsult_end_time()))
                .setText(R.id.tv_pic_count, String.format("x %d", imageCount));

        GlideUtils.loadImageView(helper.itemView.getContext(),
                R.drawable.ic_default_head,
                (ImageView) helper.getView(R.id.iv_avatar));
    }

    private static class ConsultDiffUtil extends DiffUtil.Callback {

        private List<ConsultInfo> oldList;
        private List<ConsultInfo> newList;

        public ConsultDiffUtil(List<ConsultInfo> oldList, List<ConsultInfo> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity, not equals: a freshly loaded list of new objects matches nothing, so
            // DiffUtil reports every old row removed and every new one inserted.
            return oldList.get(oldItemPosition) == newList.get(newItemPosition);
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Items matched by identity are never marked changed, so getChangePayload is not
            // reached and matched rows are only moved, not rebound.
            return true;
        }
    }
}
