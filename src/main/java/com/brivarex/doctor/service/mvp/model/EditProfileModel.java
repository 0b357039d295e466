/*
 * Activity-scoped model that sends a doctor's edited profile to the server. putDoctorProfile gets
 * the CommonService Retrofit interface through the repository manager inherited from BaseModel and
 * returns that service's Observable.
 */
package com.brivarex.doctor.service.mvp.model;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.EditProfileContract;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.EditProfileReq;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class EditProfileModel extends BaseModel implements EditProfileContract.Model {
    @Inject
    public EditProfileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> putDoctorProfile(EditProfileReq req) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).putDoctorProfile(req);
    }
}
