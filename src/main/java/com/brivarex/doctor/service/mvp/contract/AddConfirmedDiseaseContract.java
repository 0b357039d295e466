/*
 * Pairs a model that fetches one page of DiseaseEntity items by keyword, page number and page
 * size, wrapped in BaseResp and ListData, with a view that shows each page, flags whether it is
 * the first load, and is told when loading ends.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.Observable;

public interface AddConfirmedDiseaseContract {
    interface Model extends IModel {

        Observable<BaseResp<ListData<DiseaseEntity>>> getDiseasesList(String keyword, int pageNo, int pageSize);
    }

    interface View extends IView {

        void showList(ListData<DiseaseEntity> data, boolean isFirstLoadData);

        void endLoadList(boolean isEnd);
    }
}
