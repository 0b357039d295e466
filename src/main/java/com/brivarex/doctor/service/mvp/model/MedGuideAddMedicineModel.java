/*
 * Backs the medication-guide add-medicine screen with three CommonService calls: a paged medicine
 * search, the department list and a firewatch post for a medicine. Each method returns the
 * service's Observable directly, and the caller subscribes to it. Gson and Application are
 * field-injected after construction and cleared on destroy.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.MedGuideAddMedicineContract;
import com.brivarex.doctor.service.mvp.model.api.entity.firewatch.FirewatchReqData;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.Department;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MedGuideAddMedicineModel extends BaseModel implements MedGuideAddMedicineContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MedGuideAddMedicineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The superclass cleanup runs first. Nulling the injected fields afterwards means this
        // activity-scoped model no longer holds the Application or Gson once it is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<ListData<MedGuideMedicine>>> queryMedicines(String name, Integer page, Integer pageSize, Integer secondDepartmentId) {
        // All four filters are boxed and forwarded in this order, with no defaults. A null name,
        // page, pageSize or secondDepartmentId is passed to the service as it is.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).queryMedGuidedMedicines(name, page, pageSize, secondDepartmentId);
    }

    @Override
    public Observable<BaseResp<List<Department>>> getDepartmentsData() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMedGuideDepartments();
    }

    @Override
    public Observable<BaseResp> medicineFireWatch(FirewatchReqData firewatchReqData) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).firewatch(firewatchReqData);
    }
}
