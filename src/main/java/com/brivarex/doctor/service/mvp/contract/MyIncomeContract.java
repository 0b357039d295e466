/*
 * Declares the income screen contract: the model fetches the doctor's info, a paged income list,
 * one consultation's income detail and the balance, and the view shows the info, the list and the
 * detail.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorBalance;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.IncomeInfoRespose;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.IncomeDetailResponse;

import io.reactivex.Observable;

public interface MyIncomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showDoctorInfo(DoctorInfo DoctorInfo);

        void showDoctorIncomeList(IncomeInfoRespose DoctorIncomeInfo);

        void showIncomeDetail(IncomeDetailResponse DoctorIncomeDetail);
    }

    //Model层定义接口,外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResp<DoctorInfo>> getDoctorInfo();

        /**
         * Selects one page by pageNumber, with maxCount bounding it, and returns the page wrapped
         * as a single IncomeInfoRespose.
         */
        Observable<BaseResp<IncomeInfoRespose>> getDoctorIncomeList(int pageNumber, int maxCount);


        /**
         * Sends the consultation id with a maxCount and a byte type, and gets back one
         * IncomeDetailResponse.
         */
        Observable<BaseResp<IncomeDetailResponse>> getInconmeDetail(int consultId, int maxCount, byte type);

        Observable<BaseResp<DoctorBalance>> getDoctorBalance();
    }
}
