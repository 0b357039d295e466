/*
 * Shows the labels under one group and assigns a label to a patient. The model fetches labels by
 * group id and request and sets a patient label, and the view shows pages, ends loading and
 * confirms the assignment.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetLabelDetailRequest;

import io.reactivex.Observable;

public interface SelectLabelDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showLabels(ListData<UserLabel> userLabels, boolean isRefresh);

        void setPatientLabelSuccess(UserLabel label);

        void endLoadList(boolean isEnd);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * deptId chooses the group, and the GetLabelDetailRequest carries the remaining query
         * criteria.
         */
        Observable<BaseResp<ListData<UserLabel>>> getDeptsLabels(int deptId, GetLabelDetailRequest request);

        /**
         * The tag id is a String while patient, type, consult and org ids are ints. The returned
         * UserLabel is what setPatientLabelSuccess receives.
         */
        Observable<BaseResp<UserLabel>> setPatientLabel(int patientId,String tagId,String labelNmae,int type,int consultId,int orgId);
    }
}
