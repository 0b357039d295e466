/*
 * Searches diseases for the specialty screen and passes the response object to the view.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.DiseaseResponse;

import io.reactivex.Observable;

public interface SpecialtyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showDiseases(DiseaseResponse responses);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * Takes type, page and a content filter but no page size, so each page's size comes from
         * outside this signature.
         */
        Observable<BaseResp<DiseaseResponse>> getDiseases(int type,int page,String content);
    }
}
