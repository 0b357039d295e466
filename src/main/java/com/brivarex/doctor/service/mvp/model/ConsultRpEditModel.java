/*
 * Serves the prescription editing screen from two sources: Retrofit services for reading, creating
 * and changing prescriptions, and a local SQLite store through DBFlow. The local store holds
 * prescription JSON keyed by consultation id and medicine JSON keyed by consultation id plus
 * outside medicine id. Network methods only build the request Observable. Local writes run inside
 * Observable.create, so they happen at subscription on whatever thread the subscriber chooses. The
 * local list and single reads run their query at once on the calling thread.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.ConsultRpEditContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ChinesePrescriptionDetail;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultPrescriptionResp;
import com.brivarex.doctor.service.mvp.model.api.entity.MedUnitEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.WesternPrescriptionDetail;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
import com.brivarex.doctor.service.mvp.model.api.service.ConsultService;
import com.brivarex.doctor.service.mvp.model.db.entity.MedicineModel;
import com.brivarex.doctor.service.mvp.model.db.entity.MedicineModel_Table;
import com.brivarex.doctor.service.mvp.model.db.entity.PrescriptionModel;
import com.brivarex.doctor.service.mvp.model.db.entity.PrescriptionModel_Table;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ConsultRpEditModel extends BaseModel implements ConsultRpEditContract.Model {

    /**
     * Set by the generated injector after construction and cleared in onDestroy; no method here
     * reads it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConsultRpEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    @Override
    public Observable<BaseResp<PrescriptionInfo>> getDefPrescription(int orderId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getDefPrescription(orderId);
    }

    /**
     * Always sends false as the flag that ConsultDtlRpModel lets its caller choose.
     */
    @Override
    public Observable<BaseResp> modifyPrescription(int orderId, PrescriptionInfo prescriptionInfo) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .modifyPrescription(orderId, false, prescriptionInfo);
    }

    /**
     * The new and modify variants call the same ConsultService endpoints with the same fixed first
     * argument. The only difference is that the modify variants first put the order id into the
     * prescription.
     */
    @Override
    public Observable<BaseResp<ConsultPrescriptionResp>> newChinesePrescription(int orderType, PrescriptionInfo prescriptionInfo) {
        return mRepositoryManager.obtainRetrofitService(ConsultService.class)
                .modifyChinesePrescription(4, orderType, prescriptionInfo);

    }

    @Override
    public Observable<BaseResp<ConsultPrescriptionResp>> newWestPrescription(int orderType, PrescriptionInfo prescriptionInfo) {
        return mRepositoryManager.obtainRetrofitService(ConsultService.class)
                .modifyWestPrescription(4, orderType, prescriptionInfo);
    }

    @Override
    public Observable<BaseResp<ConsultPrescriptionResp>> modifyChinesePrescription(int orderType,String orderId, PrescriptionInfo prescriptionInfo) {
        // Sets order_no on the caller's own PrescriptionInfo, so the object keeps that order
        // number after the call. The change happens when this method is called, not when the
        // request is subscribed.
        prescriptionInfo.setOrder_no(orderId);
        return mRepositoryManager.obtainRetrofitService(ConsultService.class)
                .modifyChinesePrescription(4,orderType, prescriptionInfo);
    }

    @Override
    public Observable<BaseResp<ConsultPrescriptionResp>> modifyWestPrescription(int orderType,String orderId, PrescriptionInfo prescriptionInfo) {
        prescriptionInfo.setOrder_no(orderId);
        return mRepositoryManager.obtainRetrofitService(ConsultService.class)
                .modifyWestPrescription(4,orderType, prescriptionInfo);
    }

    /**
     * Works as an upsert keyed by consultation id: the prescription is serialized to JSON, an
     * existing row for that id gets the new JSON, and otherwise a new row is inserted. Because the
     * work sits inside Observable.create, nothing is written until subscription, and an exception
     * from the query or write reaches the subscriber as onError. On success it emits the value 1
     * and completes.
     */
    @Override
    public Observable<Object> savePrescription(int consultId, PrescriptionInfo prescriptionInfo) {
        return Observable.create(emitter -> {
            String json = JsonUtils.toJson(prescriptionInfo);
            PrescriptionModel model = SQLite.select()
                    .from(PrescriptionModel.class)
                    .where(PrescriptionModel_Table.consultId.is(consultId))
                    .querySingle();
            if (model != null) {
                model.setConsultId(consultId);
                model.setPrescriptionInfo(json);
                model.update();
            } else {
                model = new PrescriptionModel();
                model.setConsultId(consultId);
                model.setPrescriptionInfo(json);
                model.insert();
            }
            emitter.onNext(1);
            emitter.onComplete();
        });
    }

    @Override
    public Observable<Object> deletePrescription(int consultId) {
        return Observable.create(emitter -> {
            SQLite.delete()
                    .from(PrescriptionModel.class)
                    .where(PrescriptionModel_Table.consultId.is(consultId))
                    .execute();
            emitter.onNext(1);
            emitter.onComplete();
        });
    }

    /**
     * Observable.just takes an already computed value, so the query runs right here on the
     * caller's thread and every subscriber gets the same list.
     */
    @Override
    public Observable<List<PrescriptionModel>> getPrescriptionList() {
        return Observable.just(SQLite.select()
                .from(PrescriptionModel.class)
                .queryList());
    }

    /**
     * The query also runs at call time. When no row matches the id, the result is an error
     * Observable rather than an empty one, so subscribers must handle onError for the missing
     * case.
     */
    @Override
    public Observable<PrescriptionModel> getPrescription(int consultId) {
        PrescriptionModel model = SQLite.select()
                .from(PrescriptionModel.class)
                .where(PrescriptionModel_Table.consultId.is(consultId))
                .querySingle();
        if (model != null) {
            return Observable.just(model);
        } else {
            return Observable.error(new Throwable("数据为空"));
        }
    }

    @Override
    public Observable<BaseResp> delayConsultEndTime(int consultId, int addMin) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .delayConsultEndTime(consultId, addMin);
    }

    @Override
    public Observable<BaseResp<MedUnitEntity>> getMedUnit() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getMedUnit();
    }

    @Override
    public Observable<BaseResp<String>> getMedInstruction(String medId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getMedInstruction(medId);
    }

    /**
     * Follows the same upsert pattern as savePrescription, but the row is matched on both
     * consultation id and outside medicine id. One consultation can therefore hold several
     * medicines, one per outside id, and a repeated pair overwrites the stored JSON.
     */
    @Override
    public Observable<Object> saveMedicine(int consultId, String outMedicineId, MedicinesBean medicinesBean) {
        return Observable.create(emitter -> {
            String json = JsonUtils.toJson(medicinesBean);
            MedicineModel model = SQLite.select()
                    .from(MedicineModel.class)
                    .where(MedicineModel_Table.consultId.is(consultId))
                    .and(MedicineModel_Table.outMedicineId.is(outMedicineId))
                    .querySingle();
            if (model != null) {
                model.setConsultId(consultId);
                model.setOutMedicineId(outMedicineId);
                model.setMedicineInfo(json);
                model.update();
            } else {
                model = new MedicineModel();
                model.setConsultId(consultId);
                model.setOutMedicineId(outMedicineId);
                model.setMedicineInfo(json);
                model.insert();
            }
            emitter.onNext(1);
            emitter.onComplete();
        });
    }

    /**
     * Removes every medicine row of the consultation; the String overload below instead removes
     * rows with that outside id across all consultations.
     */
    @Override
    public Observable<Object> deleteMedicine(int consultId) {
        return Observable.create(emitter -> {
            SQLite.delete()
                    .from(MedicineModel.class)
                    .where(MedicineModel_Table.consultId.is(consultId))
                    .execute();
            emitter.onNext(1);
            emitter.onComplete();
        });
    }

    @Override
    public Observable<Object> deleteMedicine(String outMedicineId) {
        return Observable.create(emitter -> {
            SQLite.delete()
                    .from(MedicineModel.class)
                    .where(MedicineModel_Table.outMedicineId.is(outMedicineId))
                    .execute();
            emitter.onNext(1);
            emitter.onComplete();
        });
    }

    /**
     * Runs the query eagerly like getPrescriptionList, but only for the given consultation; an
     * empty list is emitted when none match.
     */
    @Override
    public Observable<List<MedicineModel>> getMedicineList(int consultId) {
        return Observable.just(SQLite.select()
                .from(MedicineModel.class)
                .where(MedicineModel_Table.consultId.is(consultId))
                .queryList());
    }

    /**
     * Reads prescription details by order number, the same value the modify methods write into
     * order_no.
     */
    @Override
    public Observable<BaseResp<ChinesePrescriptionDetail>> getChinesePrescriptionDetailByOrderNo(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getChinesePrescriptionDetailByOrderNo(orderNo);
    }

    @Override
    public Observable<BaseResp<WesternPrescriptionDetail>> getWestPrescriptionDetailByOrderNo(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getWesternPrescriptionDetailByOrderNo(orderNo);
    }
}
