/*
 * Declares two model calls, one for the last audit record and one for the current doctor's info,
 * each returning a BaseResp Observable. The view has one success callback per call and a single
 * error callback that takes a message string.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

public interface CheckStateContract {
    interface Model extends IModel {
        Observable<BaseResp<AuditInfo>> getLastAudit();
        Observable<BaseResp<DoctorInfo>> getCurrentDoctor();
    }

    interface View extends IView {
        void lastAuditSuccess(AuditInfo auditInfo);
        void onGetDoctorSuccess(DoctorInfo info);

        void onLoadError(String msg);
    }
}
