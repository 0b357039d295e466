/*
 * Fills each row of a list of complaint or feedback records with the record's time, its state
 * label and colour, the reason given, and either a waiting message or the handling result. When a
 * record has image sources, a nested five-column picture grid shows them, and tapping a picture
 * opens an external preview over the same images starting at the tapped position. Rows are
 * recycled, so each bind resets every view, including the grid's visibility and adapter.
 */
package com.brivarex.doctor.service.mvp.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.ComplainInfo;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultPicAdapter;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.DisplayUtil;
import com.brivarex.doctor.service.utils.PictureSelectorUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ProblemFeedbackHistoryAdapter extends BaseQuickAdapter<ComplainInfo, BaseViewHolder> {


    /**
     * Every row inflates item_problem_feedback_history, and the base adapter keeps the given list
     * as its data.
     */
    public ProblemFeedbackHistoryAdapter( List<ComplainInfo> items) {
        super(R.layout.item_problem_feedback_history, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplainInfo item) {
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.getCreated_at()));
        // A handle_state of 0 counts as pending; any other value, not only 1, is shown as resolved
        // in green.
        helper.setText(R.id.tv_feedback_state,  item.getHandle_state()==0?"等待解决":"已解决");
        helper.setTextColor(R.id.tv_feedback_state, item.getHandle_state()==0? ContextCompat.getColor(helper.itemView.getContext(),R.color.red_e9):Color.parseColor("#2BA02E"));
        helper.setText(R.id.tv_feedback, item.getComplain_reason());
        // The same pending test drives the label, the colour and this text, so all three always
        // agree for one record.
        if(item.getHandle_state()==0){
            helper.setText(R.id.tv_feedback_handle, "正在处理，请您耐心等候…");
        }else {
            helper.setText(R.id.tv_feedback_handle, item.getHandle_result());
        }

        // Visibility is set in both branches because a recycled row may still show the previous
        // record's pictures.
        RecyclerView rv_pic = helper.getView(R.id.rv_pic);
        if (item.getImg_srcs() != null && item.getImg_srcs().size() > 0) {
            rv_pic.setVisibility(View.VISIBLE);
            Context context = helper.itemView.getContext();
            rv_pic.setLayoutManager(new GridLayoutManager(context,5));
            // The decoration is cached in the grid's tag so a recycled row adds it only once;
            // adding one on every bind would stack spacing and widen the gaps each time the row is
            // reused.
            GridSpacingItemDecoration tag = (GridSpacingItemDecoration) rv_pic.getTag(R.id.tag_key_data);
            if(tag == null){
                tag = new GridSpacingItemDecoration(5, DisplayUtil.dip2px(context, 8f),false);///方格式
                rv_pic.setTag(R.id.tag_key_data, tag);
                rv_pic.addItemDecoration(tag);
            }
            // A fresh picture adapter is made on every bind, replacing whatever the recycled grid
            // held before.
            ConsultPicAdapter adapter = new ConsultPicAdapter(item.getImg_srcs());
            rv_pic.setAdapter(adapter);
            // The preview list is built once per bind from the same sources as the grid, so a
            // tap's position indexes the matching image.
            ArrayList<LocalMedia> localMedia = PictureSelectorUtils.getLocalMedias(item.getImg_srcs());
            // The row's context is cast to Activity for the preview call, which opens at the
            // tapped position.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> PictureSelectorUtils.openExternalPreview((Activity) context,position, localMedia));

        }else {
            rv_pic.setVisibility(View.GONE);
        }

    }






}
