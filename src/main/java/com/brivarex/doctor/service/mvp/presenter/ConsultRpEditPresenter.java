/*
 * Drives a prescription-editing screen for one consultation: it loads a saved draft or a default
 * prescription, submits or modifies Chinese and Western prescriptions, saves and deletes the
 * draft, extends the consultation, and loads medicine option lists, instruction text and the
 * prescriptions of existing orders. Every request comes from the injected model, and every one
 * except the draft save and delete is subscribed on the io scheduler, observed on the main thread
 * and wrapped in showLoading and hideLoading. All are bound to the view's lifecycle and handled by
 * subscribers built on the shared error handler. A successful submit or modify also deletes the
 * stored draft for that consultation.
 */
package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.mvp.contract.ConsultRpEditContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ChinesePrescriptionDetail;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultPrescriptionResp;
import com.brivarex.doctor.service.mvp.model.api.entity.MedUnitCodeBean;
import com.brivarex.doctor.service.mvp.model.api.entity.MedUnitEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.WesternPrescriptionDetail;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.db.entity.PrescriptionModel;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.widget.dialog.NotifyMessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

@ActivityScope
public class ConsultRpEditPresenter extends BasePresenter<ConsultRpEditContract.Model, ConsultRpEditContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, so failures that a subscriber does not override
     * reach this handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ConsultRpEditPresenter(ConsultRpEditContract.Model model, ConsultRpEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references so the destroyed presenter
     * holds none of them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 获取待开的处方
     *
     * @param consultId
     */
    public void getPrescription(int consultId) {
        // One-element array so the lambdas and the anonymous subscriber can share a mutable flag.
        // It records that the fallback request has started and now owns the loading indicator.
        final boolean[] fallbackStarted = {false};
        mModel.getPrescription(consultId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    if (!fallbackStarted[0]) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<PrescriptionModel>(mErrorHandler) {

                    @Override
                    public void onNext(PrescriptionModel model) {
                        // Renders the draft as a side effect when it can be parsed; a false result
                        // means nothing was rendered.
                        boolean hasPrescription = hasPrescriptionInfo(model);
                        // An empty or unparsable draft is handled like a missing one: the loading
                        // is hidden and the default prescription is requested in its place.
                        if (!hasPrescription) {
                            fallbackStarted[0] = true;
                            mRootView.hideLoading();
                            getDefPrescription(consultId);
                        }
                    }

                    // Overrides the error path without calling super, so a failed draft load is
                    // not sent to mErrorHandler and only triggers the fallback.
                    @Override
                    public void onError(Throwable t) {
                        fallbackStarted[0] = true;
                        mRootView.hideLoading();
                        getDefPrescription(consultId);
                    }
                });
    }

    /**
     * Returns false for a null model, an empty prescriptionInfo string, or JSON that parses to
     * null. Only in the true case does it call onRenderPrescription, so the caller must not render
     * again.
     */
    private boolean hasPrescriptionInfo(PrescriptionModel model) {
        if (model == null) {
            return false;
        }
        if (TextUtils.isEmpty(model.getPrescriptionInfo())) {
            return false;
        }
        PrescriptionInfo prescriptionInfo = JsonUtils.fromJson(model.getPrescriptionInfo(), PrescriptionInfo.class);
        if (prescriptionInfo == null) {
            return false;
        }
        mRootView.onRenderPrescription(prescriptionInfo);
        return true;
    }

    /**
     * 获取默认的处方
     *
     * @param consultId
     */
    public void getDefPrescription(int consultId) {
        mModel.getDefPrescription(consultId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<PrescriptionInfo>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseResp<PrescriptionInfo> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onRenderPrescription(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * 开出处方
     *
     * @param consultId
     */
    public void addChinesePrescription(int consultId, PrescriptionInfo prescriptionInfo) {
        if (prescriptionInfo == null) {
            return;
        }
        //copy对象
        PrescriptionInfo dest = (PrescriptionInfo) prescriptionInfo.clone();
        //药物
        dest.setMedicines(
                Stream.of(dest.getChineseMeds())
                        .map(value -> {
                            MedicinesBean medicinesBean = new MedicinesBean(
                                    value.getProduct_id().toString(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    value.getMed_name(),
                                    null,
                                    value.getMed_unit(),
                                    null,
                                    null,
                                    Integer.valueOf(value.getCount()).intValue(),
                                    0,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    value.getProduct_id(),
                                    null,
                                    value.getPrice()
                            );
                            return medicinesBean;
                        })
                        .collect(Collectors.toList())
        );
        // The converted clone is what gets sent; the Western variants send the caller's object
        // unchanged.
        mModel.newChinesePrescription(consultId, dest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(resp -> {
                    if (resp.isSuccess()) {
                        deletePrescription(consultId);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<ConsultPrescriptionResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ConsultPrescriptionResp> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onAddPrescriptionSuccess(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as addChinesePrescription but without cloning or medicine conversion. The response
     * handling differs as well, as described below.
     */
    public void addWestPrescription(int consultId, PrescriptionInfo prescriptionInfo) {
        if (prescriptionInfo == null) {
            return;
        }
        mModel.newWestPrescription(consultId, prescriptionInfo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(resp -> {
                    if (resp.isSuccess()) {
                        deletePrescription(consultId);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<ConsultPrescriptionResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ConsultPrescriptionResp> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onAddPrescriptionSuccess(resp.getData());
                        }
                        if (resp.getRc() == 2001) {
                            NotifyMessageDialog dialog = new NotifyMessageDialog(mRootView.getActivity());
                            dialog.setMessage("提示", resp.getMsg());
                            dialog.show();
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * 修改中药处方
     *
     * @param consultId
     * @param orderNo
     * @param prescriptionInfo
     */
    public void modifyChinesePrescription(int consultId, String orderNo, PrescriptionInfo prescriptionInfo) {
        if (prescriptionInfo == null) {
            return;
        }
        //copy对象
        PrescriptionInfo dest = (PrescriptionInfo) prescriptionInfo.clone();
        //药物
        dest.setMedicines(
                Stream.of(dest.getChineseMeds())
                        .map(value -> {
                            MedicinesBean medicinesBean = new MedicinesBean(
                                    value.getProduct_id().toString(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    value.getMed_name(),
                                    null,
                                    value.getMed_unit(),
                                    null,
                                    null,
                                    Integer.valueOf(value.getCount()).intValue(),
                                    0,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    value.getProduct_id(),
                                    null,
                                    value.getPrice()
                            );
                            return medicinesBean;
                        })
                        .collect(Collectors.toList())
        );
        // orderNo is passed through unchecked; a null or empty value is left to the model.
        mModel.modifyChinesePrescription(consultId, orderNo, dest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(resp -> {
                    if (resp.isSuccess()) {
                        deletePrescription(consultId);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<ConsultPrescriptionResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ConsultPrescriptionResp> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onModifyPrescriptionSuccess(resp.getData());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * Western counterpart of the modify flow. It sends the caller's object as is and ends with the
     * same rc 2001 dialog or showMessage step as addWestPrescription.
     */
    public void modifyWestPrescription(int consultId, String orderNo, PrescriptionInfo prescriptionInfo) {
        if (prescriptionInfo == null) {
            return;
        }

        mModel.modifyWestPrescription(consultId, orderNo, prescriptionInfo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(resp -> {
                    if (resp.isSuccess()) {
                        deletePrescription(consultId);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<ConsultPrescriptionResp>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ConsultPrescriptionResp> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onModifyPrescriptionSuccess(resp.getData());
                        }
                        if (resp.getRc() == 2001) {
                            NotifyMessageDialog dialog = new NotifyMessageDialog(mRootView.getActivity());
                            dialog.setMessage("提示", resp.getMsg());
                            dialog.show();
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * 保存处方备份
     *
     * @param consultId
     * @param prescriptionInfo
     */
    public void savePrescription(int consultId, PrescriptionInfo prescriptionInfo) {
        mModel.savePrescription(consultId, prescriptionInfo)
                .compose(RxUtils.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object object) {
                        mRootView.savePrescriptionEnd();
                    }

                    // super.onError runs first so the failure still reaches mErrorHandler before
                    // the view is notified.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.savePrescriptionEnd();
                    }
                });
    }

    /**
     * Fire-and-forget removal of the consultation's draft, called from each successful submit or
     * modify. Success is only logged and failures go to the error handler; the view is never
     * called.
     */
    public void deletePrescription(int consultId) {
        mModel.deletePrescription(consultId)
                .compose(RxUtils.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object object) {
                        Timber.e("deletePrescription success");
                    }
                });
    }

    /**
     * 延长接诊时间
     *
     * @param consultId
     * @param minutes
     */
    public void delayConsultEndTime(int consultId, int minutes) {
        if (consultId <= 0) {
            return;
        }
        if (minutes <= 0) {
            return;
        }
        mModel.delayConsultEndTime(consultId, minutes)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // On success a fixed text is shown, then onDelaySuccess; minutes only goes
                        // to the model request.
                        if (resp.isSuccess()) {
                            mRootView.showMessage("已为您延长10分钟接诊时长");
                            mRootView.onDelaySuccess();
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取西药剂型、频度、用法、规格等
     */
    public void getMedUnit() {
        mModel.getMedUnit()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<MedUnitEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<MedUnitEntity> resp) {
                        if (resp.isSuccess()) {
                            MedUnitEntity entity = resp.getData();
                            //剂型
                            convertMedDosage(entity.getMedDosage());
                            //频度
                            convertMedFreq(entity.getMedFreq());
                            //单位
                            convertMedUnit(entity.getMedUnit());
                            //规格单位
                            convertMedUnitNum(entity.getMedUnitNum());
                            //用法
                            convertMedUsage(entity.getMedUsage());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取药物说明书
     */
    public void getMedInstruction(String medId, String medName) {
        mModel.getMedInstruction(medId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onMedInstructionGet(medId, medName, resp.getData());
                        } else {
                            // Failure shows a fixed text rather than the server message.
                            mRootView.showMessage("获取药品说明书失败");
                        }
                    }
                });
    }

    /**
     * 获取中药订单处方
     *
     * @param orderNo
     */
    public void getChinesePrescriptionDetailByOrderNo(String orderNo) {
        mModel.getChinesePrescriptionDetailByOrderNo(orderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<ChinesePrescriptionDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ChinesePrescriptionDetail> resp) {
                        if (resp.isSuccess()) {
                            ChinesePrescriptionDetail detail = resp.getData();
                            //患者信息
                            mRootView.setPatientInfo(ChinesePrescriptionDetail.getPatientInfo(detail));
                            //问诊ID
                            mRootView.setConsultId(detail.getConsult_id());
                            //处方信息
                            mRootView.onRenderPrescription(ChinesePrescriptionDetail.convertToPrescriptionInfo(detail));
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取西药订单处方
     *
     * @param orderNo
     */
    public void getWestPrescriptionDetailByOrderNo(String orderNo) {
        mModel.getWestPrescriptionDetailByOrderNo(orderNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<BaseResp<WesternPrescriptionDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<WesternPrescriptionDetail> resp) {
                        if (resp.isSuccess()) {
                            WesternPrescriptionDetail detail = resp.getData();
                            //患者信息
                            mRootView.setPatientInfo(WesternPrescriptionDetail.getPatientInfo(detail));
                            //问诊ID
                            mRootView.setConsultId(detail.getConsult_id());
                            //处方信息
                            mRootView.onRenderPrescription(WesternPrescriptionDetail.convertToPrescriptionInfo(detail));
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * 剂型
     * @param medUnitList
     */
    private void convertMedDosage(List<MedUnitCodeBean> medUnitList) {
        // A null or empty input skips the callback entirely instead of sending an empty list.
        if (medUnitList == null || medUnitList.isEmpty()) {
            return;
        }
        List<String> list = Stream.of(medUnitList)
                .map(MedUnitCodeBean::getCodeName)
                .collect(Collectors.toList());
        mRootView.onUpdateMedDosageList(list);
    }

    /**
     * 用药频率
     * @param medUnitList
     */
    private void convertMedFreq(List<MedUnitCodeBean> medUnitList) {
        if (medUnitList == null || medUnitList.isEmpty()) {
            return;
        }
        List<String> list = Stream.of(medUnitList)
                .map(MedUnitCodeBean::getCodeName)
                .collect(Collectors.toList());
        mRootView.onUpdateMedFreqList(list);
    }

    /**
     * 单位
     * @param medUnitList
     */
    private void convertMedUnit(List<MedUnitCodeBean> medUnitList) {
        if (medUnitList == null || medUnitList.isEmpty()) {
            return;
        }
        List<String> list = Stream.of(medUnitList)
                .map(MedUnitCodeBean::getCodeName)
                .collect(Collectors.toList());
        mRootView.onUpdateMedUnitList(list);
    }

    /**
     * 单位规格
     * @param medUnitList
     */
    private void convertMedUnitNum(List<MedUnitCodeBean> medUnitList) {
        if (medUnitList == null || medUnitList.isEmpty()) {
            return;
        }
        List<String> list = Stream.of(medUnitList)
                .map(MedUnitCodeBean::getCodeName)
                .collect(Collectors.toList());
        mRootView.onUpdateMedUnitNumList(list);
    }

    /**
     * 使用方法
     * @param medUnitList
     */
    private void convertMedUsage(List<MedUnitCodeBean> medUnitList) {
        if (medUnitList == null || medUnitList.isEmpty()) {
            return;
        }
        List<String> list = Stream.of(medUnitList)
                .map(MedUnitCodeBean::getCodeName)
                .collect(Collectors.toList());
        mRootView.onUpdateMedUsageList(list);
    }
}
