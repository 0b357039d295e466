/*
 * Network calls behind the order pool. They page pool orders, fetch DoctorDidNotSeeEntity records
 * and mark one by order number, set the service state to normal, get a token, lock and accept an
 * order, and report a watched video. Every method returns an Observable from a Retrofit interface
 * obtained from the repository manager. All calls use CommonService except the token, which comes
 * from UserService. Nothing is sent until a caller subscribes. Gson and Application are field
 * injected and cleared in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.YBOrderPoolContract;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorDidNotSeeEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Description: 订单池
 */
@FragmentScope
public class YBOrderPoolModel extends BaseModel implements YBOrderPoolContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public YBOrderPoolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<List<Order>>> getPoolOrders(Integer bizType, Integer pageNum, Integer pageSize) {
        // This model always passes null as the second argument of CommonService.getPoolOrders. The
        // boxed Integer parameters are forwarded as they are, even when null.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPoolOrders(bizType, null, pageNum, pageSize);
    }

    @Override
    public Observable<BaseResp<List<DoctorDidNotSeeEntity>>> invokeInquiryCancelOrder() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).invokeInquiryCancelOrder();
    }

    @Override
    public Observable<BaseResp> markInquiryDoctorDidNotSee(Integer orderNo) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).markInquiryDoctorDidNotSee(orderNo);
    }

    @Override
    public Observable<BaseResp> startService() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .setServerState(RestStateConstant.NORMAL.getRestState());
    }

    @Override
    public Observable<BaseResp<String>> getDoctorsToken() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getDoctorsToken();
    }

    @Override
    public Observable<BaseResp> acceptOrder(String orderNo, Integer bizType) {
        // The service method takes bizType before orderNo, the reverse of this method's parameter
        // order. Keep the swap when editing either signature.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).acceptOrderCommon(bizType, orderNo);
    }

    @Override
    public Observable<BaseResp<Integer>> lockOrder(String orderNo) {
        // Sends only the order number; the Integer in the response is handed to the caller without
        // being read here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).lockOrder(orderNo);
    }

    @Override
    public Observable<BaseResp> watchVideoComplete() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .watchDoctorVideo();
    }
}
