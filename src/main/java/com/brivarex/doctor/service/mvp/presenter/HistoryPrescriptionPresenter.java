/*
 * Loads a patient's past herbal prescriptions one page at a time for a list screen, and turns a
 * chosen one into a PrescriptionInfo that prefills a new prescription. refresh and loadMore both
 * ask the model for 20 rows. They differ only in the page they request and the view callback that
 * receives the data, and the page field is the state they share. The network call runs on the io
 * scheduler and results arrive on the main thread. Each request is bound to the view lifecycle, so
 * it stops when the view goes away.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.app.utils.BigDecimalUtil;
import com.brivarex.doctor.service.mvp.contract.HistoryPrescriptionContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.entity.PatientDisease;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class HistoryPrescriptionPresenter extends BasePresenter<HistoryPrescriptionContract.Model, HistoryPrescriptionContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Holds the last page that loaded and starts at 1. refresh resets it, and loadMore moves it
     * forward only after a successful reply, so a failed load-more is retried with the same page
     * number.
     */
    private int page = 1;

    @Inject
    public HistoryPrescriptionPresenter(HistoryPrescriptionContract.Model model, HistoryPrescriptionContract.View rootView) {
        super(model, rootView);
    }

    /**
     * page is set back to 1 before the request, whatever the request's outcome. endRefresh runs in
     * doFinally, so the refresh indicator stops on success, on a server error code and on a thrown
     * error.
     */
    public void refresh(int patientId) {
        page = 1;
        mModel.getPatientHistoryPrescriptions(patientId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endRefresh())
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<HistoryChinesePrescription>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<HistoryChinesePrescription>> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onRefreshData(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    public void loadMore(int patientId) {
        // nextPage is worked out first but stored only in onNext. For example, with page at 2 the
        // request asks for page 3, and page becomes 3 only if resp.isSuccess() is true.
        final int nextPage = page + 1;
        mModel.getPatientHistoryPrescriptions(patientId, nextPage, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.endLoadMore())
                .subscribe(new ErrorHandleSubscriber<BaseResp<ListData<HistoryChinesePrescription>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ListData<HistoryChinesePrescription>> resp) {
                        if (resp.isSuccess()) {
                            page = nextPage;
                            mRootView.onLoadMoreData(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * 历史中药方转为处方信息，用于开方页面预填
     */
    public PrescriptionInfo convertPrescriptionInfo(ConsultInfo consultInfo, HistoryChinesePrescription prescription) {
        // consultInfo must carry a patient, because getPatient() is used without a null check.
        // Name, age and gender come from the consultation; allergies and diseases come from the
        // old prescription.
        PrescriptionInfo info = new PrescriptionInfo();
        Patient patient = consultInfo.getPatient();
        info.setPatient_name(patient.getPatient_name());
        info.setPatient_age(patient.getAge());
        info.setPatient_gender(patient.getPatient_gender());
        info.setPatient_allergies(prescription.getPatient_allergies());
        info.setPatient_disease(prescription.getPatient_disease());
        // A null disease list leaves disease_dtos unset. Otherwise each disease is wrapped one to
        // one in a PatientDisease with the flag true, in the same order.
        if (prescription.getPatient_disease() != null) {
            info.setDisease_dtos(Stream.of(prescription.getPatient_disease())
                    .map(disease -> new PatientDisease(disease, true))
                    .collect(Collectors.toList()));
        }
        info.setRemark(prescription.getRemark());
        info.setPair_num(prescription.getPair_num());
        info.setMed_usage(prescription.getMed_usage());
        info.setMed_dosage(prescription.getMed_dosage());
        info.setDose_time(prescription.getDose_time());
        // With no medicines the ChineseMed list keeps PrescriptionInfo's default. Otherwise each
        // Medicine maps to exactly one ChineseMed, in the same order.
        if (prescription.getMedicines() != null) {
            info.setChineseMeds(Stream.of(prescription.getMedicines())
                    .map(this::convertChineseMed)
                    .collect(Collectors.toList()));
        }
        return info;
    }

    /**
     * sale_num is passed twice, once as text and once through BigDecimalUtil. The text is null
     * when sale_num is null, so a sale_num of 12 gives "12" next to the converted 12. Max and min
     * dose go through the same conversion.
     */
    private ChineseMed convertChineseMed(HistoryChinesePrescription.Medicine medicine) {
        return new ChineseMed(medicine.getProduct_id(), medicine.getMed_name(), medicine.getPrice(), medicine.getMed_unit(),
                medicine.getSale_num() == null ? null : medicine.getSale_num().toString(),
                BigDecimalUtil.convertFromInt(medicine.getSale_num()),
                BigDecimalUtil.convertFromInt(medicine.getMax_dose()),
                BigDecimalUtil.convertFromInt(medicine.getMin_dose()),
                medicine.getState());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped after the base teardown, so this presenter stops
        // pointing at the application, the image loader and the app manager.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
