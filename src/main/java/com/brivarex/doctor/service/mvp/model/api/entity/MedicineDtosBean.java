/*
 * Carries one medicine line and passes it through Android Parcel. It holds strings for
 * manufacturer, license, name, spec, unit, an external id, description and usage, plus an int sale
 * quantity. writeToParcel and the Parcel constructor handle the nine fields in the same order, and
 * that order is the only format contract between them. The only declared constructor is the
 * protected Parcel one, so unparceled instances come from CREATOR.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MedicineDtosBean implements Parcelable {
    private String manu_facturer;
    private String med_license;
    private String med_name;
    private String med_spec;
    private String med_unit;
    private String out_medicine_id;
    private int sale_num;
    private String medicine_desc;
    private String medicine_usage;

    /**
     * Reads fields strictly in the order writeToParcel writes them. Inserting a field in one
     * method but not the other would misread every later value.
     */
    protected MedicineDtosBean(Parcel in) {
        manu_facturer = in.readString();
        med_license = in.readString();
        med_name = in.readString();
        med_spec = in.readString();
        med_unit = in.readString();
        out_medicine_id = in.readString();
        // sale_num is a primitive int, so it travels with readInt and writeInt and cannot be null,
        // unlike the string fields around it.
        sale_num = in.readInt();
        medicine_desc = in.readString();
        medicine_usage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(manu_facturer);
        dest.writeString(med_license);
        dest.writeString(med_name);
        dest.writeString(med_spec);
        dest.writeString(med_unit);
        dest.writeString(out_medicine_id);
        // It is written at the same position the constructor reads it from, between
        // out_medicine_id and medicine_desc.
        dest.writeInt(sale_num);
        dest.writeString(medicine_desc);
        dest.writeString(medicine_usage);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR when unparceling. newArray supplies typed arrays for
     * array reads.
     */
    public static final Creator<MedicineDtosBean> CREATOR = new Creator<MedicineDtosBean>() {
        @Override
        public MedicineDtosBean createFromParcel(Parcel in) {
            return new MedicineDtosBean(in);
        }

        @Override
        public MedicineDtosBean[] newArray(int size) {
            return new MedicineDtosBean[size];
        }
    };

    public String getManu_facturer() {
        return manu_facturer;
    }

    public void setManu_facturer(String manu_facturer) {
        this.manu_facturer = manu_facturer;
    }

    public String getMed_license() {
        return med_license;
    }

    public void setMed_license(String med_license) {
        this.med_license = med_license;
    }

    public String getMed_name() {
        return med_name;
    }

    public void setMed_name(String med_name) {
        this.med_name = med_name;
    }

    public String getMed_spec() {
        return med_spec;
    }

    public void setMed_spec(String med_spec) {
        this.med_spec = med_spec;
    }

    public String getMed_unit() {
        return med_unit;
    }

    public void setMed_unit(String med_unit) {
        this.med_unit = med_unit;
    }

    public String getOut_medicine_id() {
        return out_medicine_id;
    }

    public void setOut_medicine_id(String out_medicine_id) {
        this.out_medicine_id = out_medicine_id;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }

    public String getMedicine_desc() {
        return medicine_desc;
    }

    public void setMedicine_desc(String medicine_desc) {
        this.medicine_desc = medicine_desc;
    }

    public String getMedicine_usage() {
        return medicine_usage;
    }

    public void setMedicine_usage(String medicine_usage) {
        this.medicine_usage = medicine_usage;
    }
}
