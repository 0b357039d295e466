/*
 * Edits a consult's prescription. Model calls returning bare PrescriptionModel, MedicineModel or
 * Object observables work on db entity types, and the others return server BaseResp wrappers.
 * Per-consult flags are set, read and cleared through void and Boolean methods keyed by consultId.
 * The view renders the PrescriptionInfo and its medicines and refills option lists for usage,
 * frequency, dosage, unit and unit count. It also receives save, delay and modify outcomes.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultPrescriptionResp;
import com.brivarex.doctor.service.mvp.model.api.entity.MedUnitEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.db.entity.MedicineModel;
import com.brivarex.doctor.service.mvp.model.db.entity.PrescriptionModel;

import io.reactivex.Observable;

import java.util.List;

public interface RpEditContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onRenderPrescription(PrescriptionInfo prescription);
        void onGetMedicineList(List<MedicinesBean> list);

        void onUpdateMedUsageList(List<String> usages);

        void onUpdateMedFreqList(List<String> freqs);

        void onUpdateMedDosageList(List<String> dosages);

        /**
         * Exposes the hosting Activity to the presenter.
         */
        Activity getActivity();

        void savePrescriptionEnd();

        void onMedInstructionGet(String dosage, String frequency, String usage);

        void onUpdateMedUnitList(List<String> units);

        void onUpdateMedUnitNumList(List<String> unitNums);

        void onDelaySuccess();

        void onModifySuccess();

        void onModifyChinesePrescriptionSuccess(ConsultPrescriptionResp resp);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<PrescriptionModel> getPrescription(int consultId);
        Observable<List<PrescriptionModel>> getPrescriptionList();
        Observable<List<MedicineModel>> getMedicineList(int prescriptionId);
        /**
         * Overloaded by parameter type: an int deletes by instruction id and a String by medicine
         * type code, and the compiler picks the overload from the argument's static type.
         */
        Observable<Object> deleteMedicine(int docInstructionId);

        Observable<Object> deleteMedicine(String medTypeCode);

        Observable<Object> deletePrescription(int prescriptionId);
        Observable<Object> savePrescription(int consultId, PrescriptionInfo prescriptionDTO);
        Observable<Object> saveMedicine(int consultId, String instructionType, MedicinesBean medicinesBean);
        /**
         * isRpAutoChanged is a boxed Boolean, so callers can pass null as well as true or false.
         */
        Observable<BaseResp> modifyPrescription(int consultId, PrescriptionInfo prescriptionDTO,Boolean isRpAutoChanged);
        /**
         * These flags are keyed by consultId: save sets a flag, get reads it, and the matching
         * clear method below resets it.
         */
        void saveDiseaseModified(int consultId);
        void saveCustomDiseaseConfirmed(int consultId);
        /**
         * Returns a boxed Boolean, so the result can be null as well as true or false.
         */
        Boolean getDiseaseModified(int consultId);
        Boolean getCustomDiseaseConfirmed(int consultId);
        /**
         * Returns the instruction as one String, while onMedInstructionGet takes dosage, frequency
         * and usage separately, so something between the two must derive the three values.
         */
        Observable<BaseResp<String>> getMedInstruction(String medDicCode);

        Observable<BaseResp<MedUnitEntity>> getMedUnit();

        /**
         * The duration is a bare int with no unit in the signature, and onDelaySuccess on the view
         * takes no arguments.
         */
        Observable<BaseResp> delayConsultEndTime(int consultId,int duration);

        /**
         * Fetches a default PrescriptionInfo chosen by an int category, with no consultId
         * involved.
         */
        Observable<BaseResp<PrescriptionInfo>> getDefPrescription(int category);

        void clearDiseaseModified(int consultId);

        void clearCustomDiseaseConfirmed(int consultId);
    }
}
