/*
 * Lists the labels attached to one user and deletes some of them. The model fetches by user id,
 * and the view gets the label list and each deletion result.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.Observable;

import java.util.List;

public interface SelectClientLabelContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void updateLabels(List<UserLabel> labels);

        /**
         * The view receives both the deleted label and its list position.
         */
        void deleteSuccess(UserLabel userLabel,int position);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResp<ListData<UserLabel>>> getUserLabels(int userId);

        /**
         * labelIds is a single String, so several ids travel as one value.
         */
        Observable<BaseResp<String>> deleteUserLabels(int userId,String labelIds);
    }
}
