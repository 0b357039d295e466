/*
 * Fetches pages of ConsultInfo through a GetConsultInfoReq request object, returning them in
 * BaseResp and ListData. The view receives each page with an int offset, and a separate callback
 * ends its loading state.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.GetConsultInfoReq;

import io.reactivex.Observable;

public interface CompletedContract {
    interface Model extends IModel {

        Observable<BaseResp<ListData<ConsultInfo>>> getConsultInfo(GetConsultInfoReq req);
    }

    interface View extends IView {
        void onConsultInfoList(ListData<ConsultInfo> list, int offset);
        void endLoadList();
    }
}
