/*
 * Data layer for the order pool screen. Each method gets a Retrofit interface from the repository
 * manager and returns its Observable unchanged, with no caching or mapping. The token request goes
 * through UserService; every other request goes through CommonService. Requests cover paging pool
 * orders, the announcement, inquiry cancel records and marking them, the server state, accepting
 * an order, a video report and O2O distribution activity info. Gson and Application are
 * field-injected after the constructor returns and are cleared in onDestroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.OrderPoolContract;
import com.brivarex.doctor.service.mvp.model.api.constant.RestStateConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorDidNotSeeEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.O2ODistributionActivity;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@FragmentScope
public class OrderPoolModel extends BaseModel implements OrderPoolContract.Model {

    /**
     * Set by member injection after construction, so it is null inside the constructor and again
     * after onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderPoolModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<List<Order>>> getPoolOrders(Integer requireNo, Integer page) {
        // Only requireNo and page are forwarded. The second and fourth service arguments are
        // passed as null on every call from this method.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getPoolOrders(requireNo, null, page, null);
    }

    @Override
    public Observable<BaseResp<Announcement>> getAnnouncement() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAnnouncement();
    }

    @Override
    public Observable<BaseResp<List<DoctorDidNotSeeEntity>>> invokeInquiryCancelOrder() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).invokeInquiryCancelOrder();
    }

    @Override
    public Observable<BaseResp> markInquiryDoctorDidNotSee(Integer orderId) {
        // orderId is passed through as-is; this model does not check it for null.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).markInquiryDoctorDidNotSee(orderId);
    }

    @Override
    public Observable<BaseResp> startService() {
        // The state sent is read from RestStateConstant.NORMAL, not chosen by the caller, so every
        // call sends the same value.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .setServerState(RestStateConstant.NORMAL.getRestState());
    }

    @Override
    public Observable<BaseResp<String>> getDoctorsToken() {
        // The only request in this model that goes through UserService instead of CommonService.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getDoctorsToken();
    }

    @Override
    public Observable<BaseResp> acceptOrder(String orderNo, Integer source) {
        // The argument order is swapped relative to this method's signature: the service takes
        // source first, then orderNo.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .acceptOrderCommon(source, orderNo);
    }

    @Override
    public Observable<BaseResp> watchVideoComplete() {
        // Takes no arguments, so the request carries nothing from the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .watchDoctorVideo();
    }

    @Override
    public Observable<BaseResp<O2ODistributionActivity>> getO2ODistributionActivityInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getO2ODistributionActivityInfo();
    }
}
