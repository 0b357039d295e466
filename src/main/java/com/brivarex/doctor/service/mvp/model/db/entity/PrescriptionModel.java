/*
 * Table row keeping one prescription draft as a single string tied to a consultation id; DBFlow
 * maps the class to the prescription_info table through its annotations, and BaseModel adds the
 * save, update, delete and load calls.
 */
package com.brivarex.doctor.service.mvp.model.db.entity;

import com.brivarex.doctor.service.mvp.model.db.DBFlowDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 处方草稿表
 */
@Table(database = DBFlowDatabase.class, name = "prescription_info")
public class PrescriptionModel extends BaseModel {

    public PrescriptionModel() {
        super();
    }

    /**
     * Local autoincrement key, separate from consultId; a new row left at 0 gets its value from
     * the database on insert.
     */
    @PrimaryKey(autoincrement = true)
    private long id;

    /**
     * No unique constraint is declared, so several rows may share one consultId.
     */
    @Column(name = "consultId")
    private int consultId;

    /**
     * The whole draft sits in this one string; its format is set by the code that writes it.
     */
    @Column
    private String prescriptionInfo;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getConsultId() {
        return consultId;
    }

    public void setConsultId(int consultId) {
        this.consultId = consultId;
    }

    public String getPrescriptionInfo() {
        return prescriptionInfo;
    }

    public void setPrescriptionInfo(String prescriptionInfo) {
        this.prescriptionInfo = prescriptionInfo;
    }
}
