package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.MedGuideAddMedicineContract;
import com.brivarex.doctor.service.mvp.model.api.entity.firewatch.FirewatchReqData;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.Department;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Medicine search by keyword (a disease name is searched the same way), the department list, and
 * the safety check before a medicine joins the guide.
 */
@ActivityScope
public class MedGuideAddMedicinePresenter extends BasePresenter<MedGuideAddMedicineContract.Model, MedGuideAddMedicineContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MedGuideAddMedicinePresenter(MedGuideAddMedicineContract.Model model, MedGuideAddMedicineContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Key and page go back with the result, so the screen can drop answers to older searches.
     */
    public void queryMedicines(String key, Integer consultId, Integer page, Integer pageSize) {
        mModel.queryMedicines(key, consultId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<MedGuideMedicine>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<MedGuideMedicine>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onSearchResultSuccess(key, page, resp.getData());
                        } else {
                            mRootView.onSearchResultFail(key, page, resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onSearchResultFail(key, page, t.getMessage());
                    }
                });
    }

    public void getDepartmentsData() {
        mModel.getDepartmentsData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<List<Department>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<List<Department>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onDepartmentsData(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * rc 0 passes the medicine; rc 2001 is a warning the doctor may override; any other rc shows its
     * message and the medicine is not added.
     */
    public void medFireWatch(Integer consultId, Integer patientAge, Integer patientSex, MedGuideMedicine medicine, List<MedGuideMedicine> addedMedicine) {
        FirewatchReqData data = new FirewatchReqData();
        data.setConsult_id(consultId);
        data.setPatient_age(patientAge);
        data.setPatient_sex(patientSex);
        List<Integer> ids = new ArrayList<>();
        for (MedGuideMedicine added : addedMedicine) {
            ids.add(added.getMedicine_id());
        }
        ids.add(medicine.getMedicine_id());
        data.setMedicine_ids(ids);
        mModel.medicineFireWatch(data)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp.isSuccess()) {
                            mRootView.onMedicineFireWatchPassed(medicine);
                        } else if (resp.getRc() == 2001) {
                            mRootView.onMedicineFireWatchWarning(resp.getMsg(), medicine);
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
