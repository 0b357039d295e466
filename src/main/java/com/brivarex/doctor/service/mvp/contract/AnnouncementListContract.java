/*
 * Links a model that fetches one page of announcements by boxed page number and page size to a
 * view with separate handlers for refreshed and for appended data, each paired with a callback
 * that ends that loading state.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.Observable;

public interface AnnouncementListContract {
    interface Model extends IModel {
        Observable<BaseResp<ListData<Announcement>>> getAnnounceList(Integer pageNo, Integer pageSize);
    }
    interface View extends IView {
        void endLoadLoadMore();

        void endRefresh();

        void onLoadMoreData(ListData<Announcement> list);

        void onRefreshData(ListData<Announcement> list);
    }
}
