/*
 * Pages consultation history: the model takes an int page number plus a ConsultHistoryReq request
 * object, and the view receives each page and a loading-end signal, each with a boolean flag.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultHistory;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultHistoryReq;

import io.reactivex.Observable;

public interface ConsultHistoryContract {
    interface Model extends IModel {

        Observable<BaseResp<ListData<ConsultHistory>>> getConsultInfo(int pageNo, ConsultHistoryReq req);
    }

    interface View extends IView {
        void onConsultInfoList(ListData<ConsultHistory> list, boolean b);


        void endLoadList(boolean b);
    }
}
