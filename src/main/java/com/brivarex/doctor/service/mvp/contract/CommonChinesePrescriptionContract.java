/*
 * Declares a model that searches common Chinese prescriptions by name and deletes one by boxed id,
 * returning a Boolean result. The view receives the search results, and its deletion callback
 * carries both the record id and a list position.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

import java.util.List;

public interface CommonChinesePrescriptionContract {
    interface Model extends IModel {
        Observable<BaseResp<Boolean>> deleteCommonChinesePrescriptions(Integer id);

        Observable<BaseResp<List<CommonChinesePrescription>>> searchCommonChinesePrescriptions(String name);
    }

    interface View extends IView {
        void onCommonChinesePrescriptionsGet(List<CommonChinesePrescription> list);

        void onDeleteCommonPrescriptionsSuccess(Integer id, Integer position);
    }
}
