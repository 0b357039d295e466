/*
 * Defines a model call that saves a patient's name, telephone, identity number and address under a
 * boxed Integer id, returning a string-bodied BaseResp, plus view callbacks for a newly added or
 * an already known patient.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

public interface AddO2OPatientContract {
    interface Model extends IModel {

        Observable<BaseResp<String>> savePatientInfo(Integer id, String name, String telephone, String identityNo, String address);
    }

    interface View extends IView {

        void onAddSuccess(String address);

        void onOldPatientSelect(String address);
    }
}
