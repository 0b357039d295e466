/*
 * Reads and writes a doctor's service settings in two forms: a list of InquiryServiceType, and one
 * ServerTypeWithQuickData object. Each form has its own get call and view refresh method, but both
 * set calls report through the shared setSuccess and setError.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.InquiryServiceType;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerTypeWithQuickData;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

import java.util.List;

public interface ServerTypeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void refreshInquirySetting(List<InquiryServiceType> list);

        void refreshDataWithQuick(ServerTypeWithQuickData data);

        void setSuccess();

        /**
         * Receives only a message string, so the view cannot tell which of the two set calls
         * failed.
         */
        void setError(String msg);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<BaseResp<ServerTypeWithQuickData>> getDoctorServerTypeWithQuick();

        Observable<BaseResp<List<InquiryServiceType>>> getDoctorInquiryServiceType();

        /**
         * Returns BaseResp typed with Object, while setDoctorServerTypeWithQuick below returns an
         * untyped BaseResp.
         */
        Observable<BaseResp<Object>> setDoctorInquiryServiceType(List<InquiryServiceType> list);

        Observable<BaseResp> setDoctorServerTypeWithQuick(ServerTypeWithQuickData data);
    }
}
