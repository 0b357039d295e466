/*
 * Pages through a doctor's quick replies and deletes them. The model fetches and deletes, and the
 * view shows pages, ends loading and reflects deletions.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.Observable;

public interface QuickReplyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The boolean tells the view whether the page is appended to what is shown or replaces it.
         */
        void showQuickReplyList(ListData<QuickReply> quickReplys, boolean isAppend);
        void endLoadList(boolean isAppend);
        void deleteQuickReply(QuickReply quickReply,int level);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * level and an optional content text narrow the query, while page and pageSize select the
         * slice returned.
         */
        Observable<BaseResp<ListData<QuickReply>>> getDoctorQuickReplys(int level,int page,int pageSize,String content);
        /**
         * Takes the ids as one String, not a list, and returns a String payload.
         */
        Observable<BaseResp<String>> deleteDoctorQuickReply(String ids);
    }
}
