/*
 * Drives the prescription-editing screen. Most public methods start one RxJava request on the
 * contract model, tie it to the view's lifecycle and report the outcome through view callbacks;
 * some also show and hide the view's loading indicator around the request. Loading a prescription
 * tries the locally cached copy first and falls back to the server default. Submitting clears the
 * cache and both disease flags on success, and for result code 2001 it may loop through a
 * confirmation dialog. The disease-flag methods are plain synchronous calls into the model.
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
import com.brivarex.doctor.service.mvp.contract.RpEditContract;
import com.brivarex.doctor.service.mvp.model.api.entity.MedUnitCodeBean;
import com.brivarex.doctor.service.mvp.model.api.entity.MedUnitEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.db.entity.MedicineModel;
import com.brivarex.doctor.service.mvp.model.db.entity.PrescriptionModel;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.brivarex.doctor.service.utils.RxUtils;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * Scoped to the activity component, so injections within one such component share a single
 * presenter instance.
 */
@ActivityScope
public class RpEditPresenter extends BasePresenter<RpEditContract.Model, RpEditContract.View> {
    /**
     * mErrorHandler is passed to every ErrorHandleSubscriber below. It and the three fields after
     * it are set by field injection after the constructor returns, so they are still null while
     * the constructor runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Only the model and view arrive through the constructor. BasePresenter keeps them as the
     * mModel and mRootView used throughout this class.
     */
    @Inject
    public RpEditPresenter(RpEditContract.Model model, RpEditContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then drops the injected references so the presenter no
        // longer holds them once the screen ends.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getPrescription(int consultId) {
        // This is a one-element array because the lambdas and the anonymous subscriber need one
        // mutable flag that is shared and effectively final. It records whether the server
        // fallback has taken over the loading indicator.
        final boolean[] fallbackStarted = {false};
        mModel.getPrescription(consultId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> {
                    // doFinally runs after onComplete or onError, which is after the fallback
                    // request has already shown its own indicator, so skipping hideLoading here
                    // keeps that second indicator up. For example, with an empty cache, onNext
                    // sets the flag, hides loading and starts getDefPrescription, which shows
                    // loading again; this block then does nothing.
                    if (!fallbackStarted[0]) {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<PrescriptionModel>(mErrorHandler) {
                    @Override
                    public void onNext(PrescriptionModel prescription) {
                        // hasPrescriptionInfo already renders a usable cached prescription before
                        // returning true, so nothing more happens here in that case. If the source
                        // completes without emitting, neither branch runs and doFinally simply
                        // hides loading.
                        if (!hasPrescriptionInfo(prescription)) {
                            /**没有本地缓存,去获取默认方**/
                            fallbackStarted[0] = true;
                            mRootView.hideLoading();
                            getDefPrescription(consultId);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        //读取缓存失败，联网获取处方
                        fallbackStarted[0] = true;
                        // This does not call super, so a failed cache read is not passed to
                        // mErrorHandler. Instead it switches to the server default exactly as an
                        // empty cache does.
                        mRootView.hideLoading();
                        getDefPrescription(consultId);
                    }
                });
    }

    /**
     * The cache counts as usable only if the model is non-null, its stored JSON text is non-empty
     * and parsing yields a PrescriptionInfo. When all three hold, the view is rendered here before
     * true is returned, so callers must not render again.
     */
    private boolean hasPrescriptionInfo(PrescriptionModel prescription) {
        if (prescription == null)
            return false;

        String info = prescription.getPrescriptionInfo();
        if (TextUtils.isEmpty(info))
            return false;

        PrescriptionInfo prescriptionInfo = JsonUtils.fromJson(info, PrescriptionInfo.class);
        if (prescriptionInfo == null)
            return false;

        mRootView.onRenderPrescription(prescriptionInfo);
        return true;
    }

    public void getDefPrescription(int consultId) {
        // Fetches the server's default prescription for the consultation. A non-success response
        // shows the server message and renders nothing, while transport errors go to
        // mErrorHandler.
        mModel.getDefPrescription(consultId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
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

    /*修改处方*/

    public void modifyPrescription(int consultId, PrescriptionInfo info, Boolean initiativeModify) {
        // A null prescription is ignored: no request is made, no message is shown and no loading
        // indicator appears.
        if (info == null)
            return;

        // initiativeModify is passed through unchanged. The resubmission from the warning dialog
        // always passes false.
        mModel.modifyPrescription(consultId, info, initiativeModify)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(resp -> {
                    //请求成功,删除缓存处方
                    if (resp.isSuccess()) {
                        // This runs in doOnNext on the main thread, before the subscriber's
                        // onNext. As a result, the cached prescription and both disease flags are
                        // already being cleared when onModifySuccess reaches the view.
                        // deletePrescription starts its own independent request and is not
                        // awaited.
                        deletePrescription(consultId);
                        clearCustomDiseaseConfirmed(consultId);
                        clearDiseaseModified(consultId);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        if (resp.isSuccess()) {
                            mRootView.onModifySuccess();
                        } else {
                            // Result code 2001 is handled apart from other failures. Instead of a
                            // plain message, the server text is shown in a dialog that can
                            // resubmit the same prescription.
                            if (resp.getRc() == 2001) {
                                warningPrescription(consultId, info, resp.getMsg());
                            } else {
                                mRootView.showMessage(resp.getMsg());
                            }
                        }
                    }
                });
    }

    /*提示服务器返回的警告信息*/
    private void warningPrescription(int consultId, PrescriptionInfo info, String msg) {
        // On confirmation, the same info is submitted again with initiativeModify false. Any
        // further 2001 response opens another dialog through this same path.
        DialogUtils.showCommonDialog(mRootView.getActivity(), msg, () -> {
            //用户确认后再次提交处方
            modifyPrescription(consultId, info, false);
        });
    }

    /*保存处方*/

    public void savePrescription(int consultId, PrescriptionInfo info) {
        // This chain makes no showLoading or hideLoading calls; its threading comes from
        // RxUtils.applySchedulers. Success is silent apart from the view callback.
        mModel.savePrescription(consultId, info)
                .compose(RxUtils.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        //保存成功,无提示
                        mRootView.savePrescriptionEnd();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber reports the error first, and then the view is still
                        // told the save has ended. So savePrescriptionEnd follows both a
                        // successful and a failed save.
                        super.onError(t);
                        mRootView.savePrescriptionEnd();
                    }
                });
    }

    public void deletePrescription(int consultId) {
        // Removes the cached prescription for the consultation. Only success is logged and
        // failures go to mErrorHandler. modifyPrescription also calls this after a successful
        // submit.
        mModel.deletePrescription(consultId)
                .compose(RxUtils.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        Timber.e("deletePrescription success");
                    }
                });
    }

    /**
     * 延长接诊时间
     *
     * @param consultId
     * @param time
     */
    public void delayConsultEndTime(int consultId, int time) {
        // Both guards return silently: a consultId of 0 or less, or a time of 0 or less, sends no
        // request and shows nothing.
        if (consultId <= 0)
            return;

        if (time <= 0)
            return;

        mModel.delayConsultEndTime(consultId, time)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        // On success the view first gets the message and then onDelaySuccess; any
                        // other response only shows the server message.
                        if (resp.isSuccess()) {
                            mRootView.showMessage("已为您延长10分钟接诊时长");
                            mRootView.onDelaySuccess();
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /*----药品单位配置列表获取并转换----*/

    /**
     * 获取药品单位配置
     **/
    public void getMedUnit() {
        // One request returns all five unit-code lists. Each list is converted to display names
        // and pushed to the view through its own callback.
        mModel.getMedUnit()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<MedUnitEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<MedUnitEntity> resp) {
                        if (resp.isSuccess()) {
                            // Each converter skips a null or empty list. The view therefore keeps
                            // its previous list for that category while the other categories still
                            // update.
                            MedUnitEntity unitEntity = resp.getData();
                            //转换list 里面的md_dosage 剂量
                            convertMedDosage(unitEntity.getMedDosage());
                            // 服药频次
                            convertMedFreq(unitEntity.getMedFreq());
                            // 剂量单位
                            convertMedUnit(unitEntity.getMedUnit());
                            // 数量单位
                            convertMedUnitNum(unitEntity.getMedUnitNum());
                            //用法用量
                            convertMedUsage(unitEntity.getMedUsage());
                        } else {
                            mRootView.showMessage(resp.getMsg());
                        }
                    }
                });
    }

    /**
     * 药品说明书
     *
     * @param medId
     * @param medName
     */
    public void getMedInstruction(String medId, String medName) {
        // Only medId is sent to the model. medName is carried in the closure and handed back to
        // the view together with medId and the instruction text.
        mModel.getMedInstruction(medId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally(() -> mRootView.hideLoading())
                .subscribe(new ErrorHandleSubscriber<BaseResp<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<String> resp) {
                        if (resp.isSuccess()) {
                            mRootView.onMedInstructionGet(medId, medName, resp.getData());
                        } else {
                            // Failure shows a fixed message rather than resp.getMsg(), so the
                            // server's reason is not displayed.
                            mRootView.showMessage("获取药品说明书失败");
                        }
                    }
                });
    }

    /*-----单位代码转名称列表-----*/

    /**
     * 转换每次服药剂量
     *
     * @param list
     */
    private void convertMedDosage(List<MedUnitCodeBean> list) {
        // Null and empty lists both return without calling the view, so onUpdateMedDosageList
        // never receives an empty list.
        if (list == null)
            return;

        if (list.isEmpty())
            return;

        /* 使用Stream转换List为名字列表*/
        List<String> dosageNames = Stream.of(list)
                .map(MedUnitCodeBean::getCodeName)
                .collect(Collectors.toList());

        // Order is preserved: beans whose code names are A, B and C become the list [A, B, C].
        mRootView.onUpdateMedDosageList(dosageNames);
    }

    /**
     * 服药频次
     *
     * @param list
     */
    private void convertMedFreq(List<MedUnitCodeBean> list) {
        // Same rule as the dosage list: a null or empty frequency list leaves the view's current
        // list untouched.
        if (list == null)
            return;

        if (list.isEmpty())
            return;

        /* 使用Stream转换List为名字列表*/
        List<String> freqNames = Stream.of(list)
                .map(MedUnitCodeBean::getCodeName)
                .collect(Collectors.toList());

        // Names keep the server's order, one name per bean, including duplicates.
        mRootView.onUpdateMedFreqList(freqNames);
    }

    /**
     * 剂量单位
     *
     * @param list
     */
    private void convertMedUnit(List<MedUnitCodeBean> list) {
        // A null or empty dosage-unit list is skipped without any view call.
        if (list == null)
            return;

        if (list.isEmpty())
            return;

        /* 使用Stream转换List为名字列表*/
        List<String> unitNames = Stream.of(list)
                .map(MedUnitCodeBean::getCodeName)
                .collect(Collectors.toList());

        // The view receives only code names; any other bean data is dropped by the map step.
        mRootView.onUpdateMedUnitList(unitNames);
    }

    /**
     * 数量单位
     *
     * @param list
     */
    private void convertMedUnitNum(List<MedUnitCodeBean> list) {
        // A null or empty quantity-unit list is skipped without any view call.
        if (list == null)
            return;

        if (list.isEmpty())
            return;

        /* 使用Stream转换List为名字列表*/
        List<String> unitNumNames = Stream.of(list)
                .map(MedUnitCodeBean::getCodeName)
                .collect(Collectors.toList());

        // One name per bean, in the order the server sent them.
        mRootView.onUpdateMedUnitNumList(unitNumNames);
    }

    /**
     * 用法用量
     *
     * @param list
     */
    private void convertMedUsage(List<MedUnitCodeBean> list) {
        // A null or empty usage list is skipped without any view call.
        if (list == null)
            return;

        if (list.isEmpty())
            return;

        /* 使用Stream转换List为名字列表*/
        List<String> usageNames = Stream.of(list)
                .map(MedUnitCodeBean::getCodeName)
                .collect(Collectors.toList());

        // Order is preserved, so the view shows usages in the server's order.
        mRootView.onUpdateMedUsageList(usageNames);
    }

    /**
     * 保存单个药品信息
     */
    public void saveMedicine(int consultId, String time, MedicinesBean medicine) {
        // Caches one medicine for the consultation under the given time value. Success is only
        // logged and errors go to mErrorHandler.
        mModel.saveMedicine(consultId, time, medicine)
                .compose(RxUtils.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        //缓存成功，无提示
                        Timber.d("saveMedicine success");
                    }
                });
    }

    /**
     * 清空本次会话的所有药品
     */
    public void deleteMedicine(int consultId) {
        // This overload takes an int consultId and clears every cached medicine of that
        // consultation. The String overload below removes a single item, so the argument type
        // alone decides which delete runs.
        mModel.deleteMedicine(consultId).compose(RxUtils.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        Timber.e("deleteMedicine By consultId success");
                    }
                });
    }

    /**
     * 删除这次会话的某个药品
     */
    public void deleteMedicine(String itemId) {
        // Removes one cached medicine by its item id. Success is only logged.
        mModel.deleteMedicine(itemId).compose(RxUtils.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        Timber.e("deleteMedicine By Str success");
                    }
                });
    }

    /**
     * 获取某次会话缓存过的所有药品
     */
    public void getMedicineList(int consultId) {
        mModel.getMedicineList(consultId).compose(RxUtils.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<MedicineModel>>(mErrorHandler) {
                    @Override
                    public void onNext(List<MedicineModel> modelList) {
                        // A null result is forwarded as null rather than as an empty list, so the
                        // view must handle both cases.
                        if (modelList == null) {
                            mRootView.onGetMedicineList(null);
                            return;
                        }

                        // Models with empty medicineInfo are dropped before parsing. For example,
                        // three cached models, one of them with empty info, yield two
                        // MedicinesBean entries in cache order.
                        List<MedicinesBean> medicineList =
                                Stream.of(modelList)
                                        .filter(model -> !TextUtils.isEmpty(model.getMedicineInfo()))
                                        .map(model -> JsonUtils.fromJson(model.getMedicineInfo(), MedicinesBean.class))
                                        .collect(Collectors.toList());

                        mRootView.onGetMedicineList(medicineList);
                    }
                });
    }

    /**
     * 保存医生已确诊疾病
     * @param consultId
     */
    public void saveCustomDiseaseConfirmed(int consultId){
        // The disease-flag methods call the model directly and synchronously on the caller's
        // thread, with no loading indicator or error handler. modifyPrescription clears both flags
        // after a successful submit.
        mModel.saveCustomDiseaseConfirmed(consultId);
    }

    /**
     * 获取已确诊疾病
     * @param consultId
     * @return
     */
    public Boolean getCustomDiseaseConfirmed(int consultId){
        // Returns the model's boxed Boolean as given.
        return mModel.getCustomDiseaseConfirmed(consultId);
    }

    /**
     * 清除已确诊疾病
     * @param consultId
     */
    public void clearCustomDiseaseConfirmed(int consultId){
        // Also invoked by modifyPrescription after a successful submit.
        mModel.clearCustomDiseaseConfirmed(consultId);
    }

    /**
     * 获取诊断疾病医生是否操作过
     * @param consultId
     * @return
     */
    public Boolean getDiseaseModified(int consultId){
        // Returns the model's boxed Boolean as given, with no Rx chain.
        return mModel.getDiseaseModified(consultId);
    }

    /**
     * 保存诊断疾病医生操作信息
     * @param consultId
     */
    public void saveDiseaseModified(int consultId){
        // Records for this consultation that the doctor has acted on the diagnosis; it is cleared
        // again after a successful submit.
        mModel.saveDiseaseModified(consultId);
    }

    /**
     * 清除诊断疾病医生操作信息
     * @param consultId
     */
    public void clearDiseaseModified(int consultId){
        // Also invoked by modifyPrescription after a successful submit.
        mModel.clearDiseaseModified(consultId);
    }
}
