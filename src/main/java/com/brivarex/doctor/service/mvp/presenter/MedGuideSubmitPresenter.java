package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.MedGuideSubmitContract;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.submit.MedGuideSubmitData;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Submits the consult's medication guide: the patient and, per medicine, name, spec, maker and
 * product id.
 */
@ActivityScope
public class MedGuideSubmitPresenter extends BasePresenter<MedGuideSubmitContract.Model, MedGuideSubmitContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MedGuideSubmitPresenter(MedGuideSubmitContract.Model model, MedGuideSubmitContract.View rootView) {
        super(model, rootView);
    }

    public void submitMedGuide(Integer consultId, Integer patientAge, Integer patientSex, String patientName, List<MedGuideMedicine> medicineList) {
        MedGuideSubmitData data = new MedGuideSubmitData();
        data.setConsult_id(consultId);
        data.setPatient_age(patientAge);
        data.setPatient_gender(patientSex);
        data.setPatient_name(patientName);
        List<MedGuideSubmitData.MedGuideReqMedicine> medicines = new ArrayList<>();
        for (MedGuideMedicine medicine : medicineList) {
            MedGuideSubmitData.MedGuideReqMedicine item = new MedGuideSubmitData.MedGuideReqMedicine();
            item.setMed_name(medicine.getMed_name());
            item.setMed_spec(medicine.getMed_spec());
            item.setManu_facturer(medicine.getManu_facturer());
            item.setOut_product_id(medicine.getOut_product_id());
            medicines.add(item);
        }
        data.setMedicines(medicines);
        mModel.submitMedGuide(data)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onSubmitMedGuideSuccess(resp.getData());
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
