/*
 * Declares the model and view for editing a consultation prescription. The model mixes network
 * calls that return BaseResp Observables, for creating, changing and loading western and Chinese
 * prescriptions, medicine units and instructions, with calls that return plain lists, records or
 * Object and work on the MedicineModel and PrescriptionModel types from the db.entity package. The
 * view receives option lists for usage, frequency, quantity, units and dosage, success callbacks
 * for saving, changing and delaying, and the patient and consultation id to show.
 */
package com.brivarex.doctor.service.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.ChinesePrescriptionDetail;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultPrescriptionResp;
import com.brivarex.doctor.service.mvp.model.api.entity.MedUnitEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.WesternPrescriptionDetail;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.db.entity.MedicineModel;
import com.brivarex.doctor.service.mvp.model.db.entity.PrescriptionModel;

import io.reactivex.Observable;

import java.util.List;

public interface ConsultRpEditContract {
    interface Model extends IModel {

        Observable<List<MedicineModel>> getMedicineList(int category);

        /**
         * A new western prescription is keyed by consultation id, while newChinesePrescription
         * takes an rpId.
         */
        Observable<BaseResp<ConsultPrescriptionResp>> newWestPrescription(int consultId, PrescriptionInfo prescriptionInfo);

        Observable<BaseResp> modifyPrescription(int consultId, PrescriptionInfo info);

        Observable<BaseResp> delayConsultEndTime(int consultId,int minute );

        /**
         * Changing an existing prescription needs both its rpId and its orderNo, here and in
         * modifyChinesePrescription.
         */
        Observable<BaseResp<ConsultPrescriptionResp>> modifyWestPrescription(int rpId, String orderNo, PrescriptionInfo prescriptionInfo);

        Observable<List<PrescriptionModel>> getPrescriptionList();

        Observable<PrescriptionModel> getPrescription(int id);

        Observable<Object> deletePrescription(int id);

        /**
         * Overloaded with the String version below: an int or Integer argument picks this one, and
         * a String or a null literal picks the other, since null cannot be an int.
         */
        Observable<Object> deleteMedicine(int id);

        Observable<Object> deleteMedicine(String nameContent);

        Observable<Object> savePrescription(int id, PrescriptionInfo info);

        /**
         * Each saved medicine is filed under an rpId and orderNo pair, matching the keys the
         * modify calls use.
         */
        Observable<Object> saveMedicine(int rpId, String orderNo, MedicinesBean medicinesBean);

        Observable<BaseResp<MedUnitEntity>> getMedUnit();

        Observable<BaseResp<String>> getMedInstruction(String cnName);

        /**
         * Existing prescriptions are looked up by orderNo here and in the Chinese detail call, not
         * by numeric id.
         */
        Observable<BaseResp<WesternPrescriptionDetail>> getWestPrescriptionDetailByOrderNo(String orderNo);

        Observable<BaseResp<PrescriptionInfo>> getDefPrescription(int consultId);

        Observable<BaseResp<ChinesePrescriptionDetail>> getChinesePrescriptionDetailByOrderNo(String orderNo);

        Observable<BaseResp<ConsultPrescriptionResp>> newChinesePrescription(int rpId, PrescriptionInfo info);

        Observable<BaseResp<ConsultPrescriptionResp>> modifyChinesePrescription(int rpId, String orderNo, PrescriptionInfo info);
    }

    interface View extends IView {

        Activity getActivity();
        //显示弹框
        void showDialog(String errMsg);

        //更新用法
        void onUpdateMedUsageList(List<String> useList);

        //更新频率
        void onUpdateMedFreqList(List<String> freqList);

        //更新数量
        void onUpdateMedUnitNumList(List<String> numList);

        void onModifySuccess();


        void onUpdateMedUnitList(List<String> nameList);

        void onDelaySuccess();


        void onRenderPrescription(PrescriptionInfo prescriptionInfo);

        void onModifyPrescriptionSuccess(ConsultPrescriptionResp resp);

        void onAddPrescriptionSuccess(ConsultPrescriptionResp resp);


        /**
         * The result carries cnName with the instruction and usage text, so the view can match a
         * reply to the medicine name it asked about.
         */
        void onMedInstructionGet(String cnName, String instruction, String usage);

        /**
         * The list arrives as MedicinesBean items, not the MedicineModel records that
         * getMedicineList returns.
         */
        void onGetMedicineList(List<MedicinesBean> result);

        //保存处方完毕
        void savePrescriptionEnd();

        //设置病人信息
        void setPatientInfo(Patient result);

        //更新剂量
        void onUpdateMedDosageList(List<String> nameList);

        //设置咨询id
        void setConsultId(Integer consultId);


    }
}
