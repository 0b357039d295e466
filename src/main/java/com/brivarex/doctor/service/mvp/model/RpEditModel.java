/*
 * Supplies the prescription-editing screen with data from two places: remote calls through a
 * CommonService fetched from the repository manager on each call, and local storage. Draft
 * prescriptions and medicines are saved as JSON text in DBFlow tables keyed by consultation id,
 * and medicines are also keyed by outMedicineId. Writes and deletes sit inside Observable.create,
 * so nothing runs until a subscriber arrives. Per-consultation flags are kept through DataHelper
 * under keys built from a fixed prefix plus the id.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.jess.arms.utils.DataHelper;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.mvp.contract.RpEditContract;
import com.brivarex.doctor.service.mvp.model.api.entity.MedUnitEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.service.CommonService;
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
public class RpEditModel extends BaseModel implements RpEditContract.Model {
    /**
     * Filled by field injection after the constructor runs, and set back to null in onDestroy
     * together with mApplication.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RpEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected references after the base class tears down, so any later read of mGson
     * or mApplication sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<PrescriptionInfo>> getDefPrescription(int consultationId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDefPrescription(consultationId);
    }

    @Override
    public Observable<BaseResp> modifyPrescription(int id, PrescriptionInfo info, Boolean isModify) {
        // The service method takes isModify before the prescription body, so the arguments go in a
        // different order from this method's own signature.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyPrescription(id, isModify, info);
    }

    @Override
    public Observable<Object> savePrescription(int id, PrescriptionInfo info) {
        // Upsert on subscription: the prescription becomes JSON, the row for this consultation is
        // looked up, and that row is updated if found or inserted if not, so repeated saves for
        // one id overwrite the draft rather than adding rows.
        return Observable.create(e -> {
            String json = JsonUtils.toJson(info);
            PrescriptionModel model = SQLite.select().from(PrescriptionModel.class).where(PrescriptionModel_Table.consultId.is(id)).querySingle();
            if (model != null) {
                model.setConsultId(id);
                model.setPrescriptionInfo(json);
                model.update();
            } else {
                model = new PrescriptionModel();
                model.setConsultId(id);
                model.setPrescriptionInfo(json);
                model.insert();
            }
            // The emitted 1 only signals that the write finished; subscribers get one value, then
            // completion.
            e.onNext(1);
            e.onComplete();
        });
    }

    @Override
    public Observable<Object> deletePrescription(int id) {
        return Observable.create(e -> {
            // Removes every row for this consultation; if none exist, the statement still runs and
            // the stream still emits 1.
            SQLite.delete(PrescriptionModel.class).where(PrescriptionModel_Table.consultId.is(id)).execute();
            e.onNext(1);
            e.onComplete();
        });
    }

    @Override
    public Observable<List<PrescriptionModel>> getPrescriptionList() {
        // The query runs when this method is called, not on subscription, so it executes on the
        // caller's thread and every subscriber receives that same list.
        List<PrescriptionModel> list = SQLite.select().from(PrescriptionModel.class).queryList();
        return Observable.just(list);
    }

    @Override
    public Observable<PrescriptionModel> getPrescription(int id) {
        PrescriptionModel model = SQLite.select().from(PrescriptionModel.class).where(PrescriptionModel_Table.consultId.is(id)).querySingle();
        if (model != null) {
            return Observable.just(model);
        } else {
            // With no saved draft, the stream fails instead of emitting, so subscribers must
            // handle onError for the empty case; the lookup itself happens at call time, as in the
            // list query.
            return Observable.error(new Throwable("数据为空"));
        }
    }

    @Override
    public Observable<BaseResp> delayConsultEndTime(int consultationId, int minutes) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).delayConsultEndTime(consultationId, minutes);
    }

    @Override
    public Observable<BaseResp<MedUnitEntity>> getMedUnit() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMedUnit();
    }

    @Override
    public Observable<BaseResp<String>> getMedInstruction(String name) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMedInstruction(name);
    }

    @Override
    public Observable<Object> saveMedicine(int id, String name, MedicinesBean medicinesBean) {
        return Observable.create(e -> {
            String json = JsonUtils.toJson(medicinesBean);
            // A medicine row is matched on both the consultation id and the name, which is stored
            // as outMedicineId; the same name under two consultations gives two separate rows.
            MedicineModel model = SQLite.select().from(MedicineModel.class)
                    .where(MedicineModel_Table.consultId.is(id))
                    .and(MedicineModel_Table.outMedicineId.is(name))
                    .querySingle();
            if (model != null) {
                model.setConsultId(id);
                model.setOutMedicineId(name);
                model.setMedicineInfo(json);
                model.update();
            } else {
                model = new MedicineModel();
                model.setConsultId(id);
                model.setOutMedicineId(name);
                model.setMedicineInfo(json);
                model.insert();
            }
            e.onNext(1);
            e.onComplete();
        });
    }

    @Override
    public Observable<Object> deleteMedicine(int id) {
        return Observable.create(e -> {
            // Clears all medicines saved for one consultation, whatever their outMedicineId.
            SQLite.delete(MedicineModel.class)
                    .where(MedicineModel_Table.consultId.is(id))
                    .execute();
            e.onNext(1);
            e.onComplete();
        });
    }

    @Override
    public Observable<Object> deleteMedicine(String name) {
        return Observable.create(e -> {
            // Matches on outMedicineId only, so a medicine with this name is removed from every
            // consultation at once.
            SQLite.delete(MedicineModel.class)
                    .where(MedicineModel_Table.outMedicineId.is(name))
                    .execute();
            e.onNext(1);
            e.onComplete();
        });
    }

    @Override
    public Observable<List<MedicineModel>> getMedicineList(int id) {
        // Runs at call time like getPrescriptionList and has no error path, unlike
        // getPrescription.
        List<MedicineModel> list = SQLite.select().from(MedicineModel.class).where(MedicineModel_Table.consultId.is(id)).queryList();
        return Observable.just(list);
    }

    @Override
    public void saveCustomDiseaseConfirmed(int id) {
        // Stores 1 under a key made from the prefix and the id, e.g. consultation 42 writes
        // disease_confirm_dialog_showed_42, so each consultation keeps its own flag.
        DataHelper.setIntergerSF(MainApp.getInstance(), "disease_confirm_dialog_showed_" + id, 1);
    }

    @Override
    public Boolean getCustomDiseaseConfirmed(int id) {
        int confirmed = DataHelper.getIntergerSF(MainApp.getInstance(), "disease_confirm_dialog_showed_" + id);
        // True only when the stored value is exactly 1, the value the save method writes.
        return confirmed == 1;
    }

    @Override
    public void clearCustomDiseaseConfirmed(int id) {
        // Removes the key instead of writing another value, so the flag no longer reads as 1.
        DataHelper.removeSF(MainApp.getInstance(), "disease_confirm_dialog_showed_" + id);
    }

    @Override
    public void saveDiseaseModified(int id) {
        // Same pattern as the confirmation flag with its own prefix: consultation 42 uses
        // disease_modified_42.
        DataHelper.setIntergerSF(MainApp.getInstance(), "disease_modified_" + id, 1);
    }

    @Override
    public Boolean getDiseaseModified(int id) {
        int modified = DataHelper.getIntergerSF(MainApp.getInstance(), "disease_modified_" + id);
        return modified == 1;
    }

    @Override
    public void clearDiseaseModified(int id) {
        DataHelper.removeSF(MainApp.getInstance(), "disease_modified_" + id);
    }
}
