/*
 * Describes one detailed medicine record and lets it travel through Android Parcel. It holds
 * names, manufacturer, license, image, type, usage, dose and unit fields, an id, a created_at
 * string and status codes, plus a selected flag. The Parcel constructor and writeToParcel go over
 * all 26 fields in one fixed order, so adding or moving a field means changing both together. Most
 * values are strings; has_medicine, standard_batch_id and state are ints, and selected is stored
 * as a single byte. The only declared constructor reads from a Parcel, and CREATOR calls it.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MedicineEntity implements Parcelable {
    private String common_name;
    private String created_at;
    private String dosage_num;
    private String dosage_unit;
    /**
     * has_medicine, standard_batch_id and state are primitive ints, so unlike the string fields
     * they start at 0 and never hold null.
     */
    private int has_medicine;
    private String id;
    private String manu_facturer;
    private String med_function;
    private String med_image;
    private String med_license;
    private String med_name;
    private String med_no;
    private String med_spec;
    private String med_type;
    private String med_usage;
    private String min_unit;
    private String single_dose;
    private String single_dose_num;
    private String single_dose_unit;
    private int standard_batch_id;
    private int state;
    private String unique_name;
    private String unit;
    private String unit_num;
    private String use_freq;
    /**
     * selected is a plain boolean that the class never sets itself. It is parceled along with the
     * data fields, so its value survives a Parcel round trip.
     */
    private boolean selected;

    /**
     * Reads the 26 fields in the same order writeToParcel writes them. The Parcel holds no field
     * names, so position alone decides which value lands in which field.
     */
    protected MedicineEntity(Parcel in) {
        common_name = in.readString();
        created_at = in.readString();
        dosage_num = in.readString();
        dosage_unit = in.readString();
        // has_medicine is read with readInt at this exact position, between dosage_unit and id,
        // matching the writeInt call in writeToParcel.
        has_medicine = in.readInt();
        id = in.readString();
        manu_facturer = in.readString();
        med_function = in.readString();
        med_image = in.readString();
        med_license = in.readString();
        med_name = in.readString();
        med_no = in.readString();
        med_spec = in.readString();
        med_type = in.readString();
        med_usage = in.readString();
        min_unit = in.readString();
        single_dose = in.readString();
        single_dose_num = in.readString();
        single_dose_unit = in.readString();
        // standard_batch_id and state are the next two ints in the sequence, read after
        // single_dose_unit and before unique_name.
        standard_batch_id = in.readInt();
        state = in.readInt();
        unique_name = in.readString();
        unit = in.readString();
        unit_num = in.readString();
        use_freq = in.readString();
        // The flag comes back from one byte, and any non-zero byte means true, so the byte 1
        // written for true reads back as true.
        selected = in.readByte() != 0;
    }

    /**
     * Writes strings with writeString, which accepts null, and ints with writeInt. The order must
     * stay identical to the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(common_name);
        dest.writeString(created_at);
        dest.writeString(dosage_num);
        dest.writeString(dosage_unit);
        dest.writeInt(has_medicine);
        dest.writeString(id);
        dest.writeString(manu_facturer);
        dest.writeString(med_function);
        dest.writeString(med_image);
        dest.writeString(med_license);
        dest.writeString(med_name);
        dest.writeString(med_no);
        dest.writeString(med_spec);
        dest.writeString(med_type);
        dest.writeString(med_usage);
        dest.writeString(min_unit);
        dest.writeString(single_dose);
        dest.writeString(single_dose_num);
        dest.writeString(single_dose_unit);
        dest.writeInt(standard_batch_id);
        dest.writeInt(state);
        dest.writeString(unique_name);
        dest.writeString(unit);
        dest.writeString(unit_num);
        dest.writeString(use_freq);
        // Encodes selected as byte 1 or 0 to match the readByte() != 0 check in the constructor.
        // For example, selected=false writes 0, which reads back as false.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; it delegates each
     * entry to the protected Parcel constructor.
     */
    public static final Creator<MedicineEntity> CREATOR = new Creator<MedicineEntity>() {
        @Override
        public MedicineEntity createFromParcel(Parcel in) {
            return new MedicineEntity(in);
        }

        @Override
        public MedicineEntity[] newArray(int size) {
            return new MedicineEntity[size];
        }
    };

    public String getCommon_name() {
        return common_name;
    }

    public void setCommon_name(String common_name) {
        this.common_name = common_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDosage_num() {
        return dosage_num;
    }

    public void setDosage_num(String dosage_num) {
        this.dosage_num = dosage_num;
    }

    public String getDosage_unit() {
        return dosage_unit;
    }

    public void setDosage_unit(String dosage_unit) {
        this.dosage_unit = dosage_unit;
    }

    /**
     * Returns the raw int code; the class gives no meaning to particular values.
     */
    public int getHas_medicine() {
        return has_medicine;
    }

    public void setHas_medicine(int has_medicine) {
        this.has_medicine = has_medicine;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManu_facturer() {
        return manu_facturer;
    }

    public void setManu_facturer(String manu_facturer) {
        this.manu_facturer = manu_facturer;
    }

    public String getMed_function() {
        return med_function;
    }

    public void setMed_function(String med_function) {
        this.med_function = med_function;
    }

    public String getMed_image() {
        return med_image;
    }

    public void setMed_image(String med_image) {
        this.med_image = med_image;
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

    public String getMed_no() {
        return med_no;
    }

    public void setMed_no(String med_no) {
        this.med_no = med_no;
    }

    public String getMed_spec() {
        return med_spec;
    }

    public void setMed_spec(String med_spec) {
        this.med_spec = med_spec;
    }

    public String getMed_type() {
        return med_type;
    }

    public void setMed_type(String med_type) {
        this.med_type = med_type;
    }

    public String getMed_usage() {
        return med_usage;
    }

    public void setMed_usage(String med_usage) {
        this.med_usage = med_usage;
    }

    public String getMin_unit() {
        return min_unit;
    }

    public void setMin_unit(String min_unit) {
        this.min_unit = min_unit;
    }

    public String getSingle_dose() {
        return single_dose;
    }

    public void setSingle_dose(String single_dose) {
        this.single_dose = single_dose;
    }

    public String getSingle_dose_num() {
        return single_dose_num;
    }

    public void setSingle_dose_num(String single_dose_num) {
        this.single_dose_num = single_dose_num;
    }

    public String getSingle_dose_unit() {
        return single_dose_unit;
    }

    public void setSingle_dose_unit(String single_dose_unit) {
        this.single_dose_unit = single_dose_unit;
    }

    public int getStandard_batch_id() {
        return standard_batch_id;
    }

    public void setStandard_batch_id(int standard_batch_id) {
        this.standard_batch_id = standard_batch_id;
    }

    /**
     * The state code is a plain int with no constants defined in this class, so callers decide
     * what each value means.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUnique_name() {
        return unique_name;
    }

    public void setUnique_name(String unique_name) {
        this.unique_name = unique_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit_num() {
        return unit_num;
    }

    public void setUnit_num(String unit_num) {
        this.unit_num = unit_num;
    }

    public String getUse_freq() {
        return use_freq;
    }

    public void setUse_freq(String use_freq) {
        this.use_freq = use_freq;
    }

    /**
     * Accessor pair for the selection flag. Nothing in the class ties it to the other fields, and
     * its value is parceled only through the single byte at the end of the sequence.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
