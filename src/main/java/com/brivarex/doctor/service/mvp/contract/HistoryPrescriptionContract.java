/*
 * Declares paging for a patient's past prescriptions. The model fetches one page by doctor,
 * patient and page number, and the view gets separate callbacks for refresh results and for
 * load-more results, plus one for the end of each.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.Observable;

public interface HistoryPrescriptionContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void endRefresh();
        void endLoadMore();
        void onRefreshData(ListData<HistoryChinesePrescription> prescription);
        void onLoadMoreData(ListData<HistoryChinesePrescription> prescription);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * All three parameters are boxed Integer, so any of them can be passed as null.
         */
        Observable<BaseResp<ListData<HistoryChinesePrescription>>> getPatientHistoryPrescriptions(Integer doctorId, Integer patientId, Integer pageNum);
    }
}
