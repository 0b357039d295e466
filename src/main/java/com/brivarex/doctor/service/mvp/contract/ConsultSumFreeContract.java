/*
 * Sends a consultation summary request for one int consultation id, returning an untyped BaseResp,
 * and tells the view of success with a response string. Its signatures match
 * ConsultSumPayContract's, yet as a separate type neither can stand in for the other.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ConsultSummaryReq;

import io.reactivex.Observable;

public interface ConsultSumFreeContract {
    interface Model extends IModel {

        Observable<BaseResp> sendInquiryConsultSummary(int consultId, ConsultSummaryReq req);
    }

    interface View extends IView {

        void onSubmitSuccess(String response);
    }
}
