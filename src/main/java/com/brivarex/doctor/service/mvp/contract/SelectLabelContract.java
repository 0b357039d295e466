/*
 * Loads label groups for selection, page by page. The model has two queries returning the same
 * ListData of UserLabel, so either result can feed the single showRootDeptList callback.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetLabelRequest;

import io.reactivex.Observable;

public interface SelectLabelContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * isAppend tells the view whether to add this page to the shown entries or replace them.
         */
        void showRootDeptList(ListData<UserLabel> entities, boolean isAppend);
        void endLoadList(boolean isAppend);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Takes all its criteria in one GetLabelRequest object.
         */
        Observable<BaseResp<ListData<UserLabel>>> getRootDepts(GetLabelRequest request);
        /**
         * Takes its criteria as explicit arguments instead: a type code, a province code, a user
         * id and a patient id.
         */
        Observable<BaseResp<ListData<UserLabel>>> getDepts(String mediTypeCode,String provinceCode,int userId ,int patientId);
    }
}
