/*
 * Binds each announcement to a row of the item_announce layout: a red dot shown only while the
 * announcement is unread, its creation time cut to a year-month-day date, and its title.
 */
package com.brivarex.doctor.service.mvp.ui.noticelist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.utils.TimeUtils;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.List;

public class AnnouncementAdapter extends BaseQuickAdapter<Announcement, BaseViewHolder> {

    public AnnouncementAdapter(List<Announcement> data) {
        super(R.layout.item_announce, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Announcement item) {
        View view = helper.getView(R.id.red_dot_iv);
        ViewUtils.toggle(!item.getIs_read(), view);
        helper.setText(R.id.date_tv, getShowTime(item.getCreated_at()));
        helper.setText(R.id.notice_title_tv, item.getTitle());
    }


    /**
     * Reformats the raw creation timestamp through TimeUtils with the pattern yyyy-MM-dd, so rows
     * show only the day.
     */
    private String getShowTime(String datetime) {
        return TimeUtils.fortmatTimeStr(datetime, "yyyy-MM-dd");
    }

}
