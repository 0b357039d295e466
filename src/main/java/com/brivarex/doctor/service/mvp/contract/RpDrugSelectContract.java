/*
 * Searches medicines page by page for a selection screen. The model queries by type and text, and
 * the view shows each page and ends loading.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.content.Context;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineEntity;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.Observable;

public interface RpDrugSelectContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showList(ListData<MedicineEntity> medicines, boolean isRefresh);

        /**
         * Called when loading stops; the flag reports whether no more pages remain.
         */
        void endLoadList(boolean isEnd);

        /**
         * Gives the presenter an Android Context taken from the view.
         */
        Context getContext();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * medType and content filter the search, and page with pageSize choose which slice of
         * results comes back.
         */
        Observable<BaseResp<ListData<MedicineEntity>>> getMedicineList(int medType, String content,int page,int pageSize);
    }
}
