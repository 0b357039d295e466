/*
 * Serves as the data source for the main screen. Each method gets either the CommonService or the
 * UserService interface from the repository manager and returns that interface's Observable
 * unchanged, so the caller handles subscription, threading and errors. The calls cover the current
 * doctor, online status, app version, orders, in-service consults, protocol agreement and chronic
 * message counts. The class holds no state beyond the inherited repository manager and imposes no
 * order among its calls.
 */
package com.brivarex.doctor.service.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.MainContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AppVersionEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicMessageNum;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderSimple;
import com.brivarex.doctor.service.mvp.model.api.entity.ProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.request.UploadPushIdRequest;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Object>> uploadPushId(UploadPushIdRequest request) {
        // The request object supplies both the target URL and the body. The endpoint is therefore
        // chosen by the request, not fixed by the service interface.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadPushId(request.getRequestUrl(), request.createRequestBody());
    }

    @Override
    public Observable<BaseResp<DoctorInfo>> getCurrentDoctor() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getCurrentDoctor();
    }

    @Override
    public Observable<BaseResp<DoctorStatus>> getDoctorStatus() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDoctorStatus();
    }

    @Override
    public Observable<BaseResp> postDoctorOnOffLine(int status) {
        // The status value is passed through as given; nothing here checks which values are
        // accepted.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).postDoctorOnOffLine(status);
    }

    @Override
    public Observable<BaseResp<AppVersionEntity>> getAppVer() {
        // The platform argument is the fixed literal "android", so every version lookup asks about
        // this client platform.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppVer("android");
    }

    @Override
    public Observable<BaseResp> watchDeduct() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).watchDeduct();
    }

    @Override
    public Observable<BaseResp<Integer>> getOrderHaveProperty() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderHaveProperty();
    }

    @Override
    public Observable<BaseResp<ProtocolEntity>> invokeProtocolState() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).invokeProtocolState();
    }

    /**
     * The id is a boxed Integer forwarded without a check, so a null id reaches the service call
     * unchanged.
     */
    @Override
    public Observable<BaseResp> agreeReg(Integer id) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).agreeReg(id);
    }

    @Override
    public Observable<BaseResp<OrderSimple>> getWillTimeoutOrder() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getWillTimeoutOrder();
    }

    @Override
    public Observable<BaseResp<List<ConsultInService>>> getInServiceConsultList() {
        // The contract method's name differs from the service method getConsultInService, so
        // search for both names when tracing callers.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getConsultInService();
    }

    @Override
    public Observable<BaseResp<ChronicMessageNum>> getChronicMessageNum() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getChronicMessageNum();
    }
}
