/*
 * Declares the contract for one medicine's detail screen, which runs the same firewatch check as
 * the add-medicine contract and reports back through a pass callback or a warning callback.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.firewatch.FirewatchReqData;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

public interface MedGuideMedicineDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onMedicineFireWatchPassed(MedGuideMedicine medicine);

        void onMedicineFireWatchWarning(String msg, MedGuideMedicine medGuideMedicine);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        /**
         * Returns a raw BaseResp, so the check's outcome comes from the envelope itself; there is
         * no typed payload.
         */
        Observable<BaseResp> medicineFireWatch(FirewatchReqData firewatchReqData);
    }
}
