/*
 * Reads and writes a doctor's service-type settings by passing each contract call to a Retrofit
 * service from the repository manager. The quick variant goes through CommonService and the
 * inquiry variant through UserService. Each is a get/set pair that shares an entity type, so a
 * value read by the getter can be edited and sent back through the matching setter. Gson and
 * Application are field-injected and cleared in onDestroy, and no method here reads them.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.ServerTypeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.InquiryServiceType;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerTypeWithQuickData;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ServerTypeModel extends BaseModel implements ServerTypeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ServerTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<ServerTypeWithQuickData>> getDoctorServerTypeWithQuick() {
        // The service is looked up on every call instead of being kept in a field, so the model
        // holds no network state between requests.
        CommonService service = mRepositoryManager.obtainRetrofitService(CommonService.class);
        return service.getServerTypesWithQuick();
    }

    @Override
    public Observable<BaseResp> setDoctorServerTypeWithQuick(ServerTypeWithQuickData data) {
        CommonService service = mRepositoryManager.obtainRetrofitService(CommonService.class);
        // The whole ServerTypeWithQuickData object goes to the service unchanged. The response is
        // a raw BaseResp, so the caller gets no typed payload back.
        return service.setServerTypesWithQuick(data);
    }

    @Override
    public Observable<BaseResp<List<InquiryServiceType>>> getDoctorInquiryServiceType() {
        UserService userService = mRepositoryManager.obtainRetrofitService(UserService.class);
        // Returns the list type that setDoctorInquiryServiceType accepts, so a fetched list can be
        // changed and submitted as it is.
        return userService.getDoctorInquiryTypes();
    }

    @Override
    public Observable<BaseResp<Object>> setDoctorInquiryServiceType(List<InquiryServiceType> types) {
        UserService userService = mRepositoryManager.obtainRetrofitService(UserService.class);
        // The list is passed on as given. An empty or null list is not filtered here, so the
        // server decides what such a submission means.
        return userService.setDoctorInquiryTypes(types);
    }
}
