/*
 * Defines the DBFlow entity for the medicine_info table of DBFlowDatabase, one row per instance
 * with a generated id, an int consultId and two text fields. Saving and loading go through
 * BaseModel and the MedicineModel_Table adapter, which reads and writes these fields only through
 * the getters and setters.
 */
package com.brivarex.doctor.service.mvp.model.db.entity;

import com.brivarex.doctor.service.mvp.model.db.DBFlowDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 药品清单信息表
 */
@Table(database = DBFlowDatabase.class, name = "medicine_info")
public class MedicineModel extends BaseModel {
    /**
     * MedicineModel_Table.newInstance builds each row with this no-argument constructor before
     * filling it from a cursor.
     */
    public MedicineModel() {
        super();
    }

    /**
     * Stays 0 until the row is inserted, when the adapter writes the generated key back through
     * setId; the adapter treats an id of 0 or less as not yet stored.
     */
    @PrimaryKey(autoincrement = true)
    private long id;

    @Column(name = "consultId")
    private int consultId;

    @Column
    private String outMedicineId;

    @Column
    private String medicineInfo;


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

    public String getOutMedicineId() {
        return outMedicineId;
    }

    public void setOutMedicineId(String outMedicineId) {
        this.outMedicineId = outMedicineId;
    }

    public String getMedicineInfo() {
        return medicineInfo;
    }

    public void setMedicineInfo(String medicineInfo) {
        this.medicineInfo = medicineInfo;
    }
}
