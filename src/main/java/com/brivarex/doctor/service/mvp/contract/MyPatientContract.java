/*
 * Declares the patient list contract: the model can page through clients with a GetClientReq or
 * through patients with a GetPatientReq, and the view shows patients and ends its refresh.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.ClientInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetClientReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetPatientReq;

import io.reactivex.Observable;

public interface MyPatientContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showPatientList(ListData<Patient> list);
        void onEndRefresh();
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Returns ClientInfo pages, while showPatientList accepts only Patient pages, so client
         * results have to reach the view by another route.
         */
        Observable<BaseResp<ListData<ClientInfo>>> getClientList(int pageNum, GetClientReq req);

        Observable<BaseResp<ListData<Patient>>> getPatients(int pageNum, GetPatientReq request);
    }
}
