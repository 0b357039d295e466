/*
 * The model fetches the Area list under a boxed Long parent code; the view refreshes with a
 * current Area together with its list of areas.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.Area;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

import java.util.List;

public interface ChooseCityContract {
    interface Model extends IModel {
        Observable<BaseResp<List<Area>>> getAreaList(Long fatherCode);
    }

    interface View extends IView {
        void refreshData(Area currentArea,List<Area> list);
    }
}
