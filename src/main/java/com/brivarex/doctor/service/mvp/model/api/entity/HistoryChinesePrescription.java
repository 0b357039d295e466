/*
 * Models a past herbal prescription with its list of medicine lines and lets both travel through
 * Android Parcel. writeToParcel writes the scalar fields, the disease string list and then the
 * medicine list, and the Parcel constructor reads them back in exactly that order. Each list entry
 * is handled by the nested Medicine type through its own writeToParcel and CREATOR. Nullable
 * Integer fields go through writeValue and readValue so that null survives the round trip. Public
 * no-argument constructors let callers build empty instances and fill them through setters.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * 中药处方单信息
 */

public class HistoryChinesePrescription implements Parcelable {

    /**
     * The Integer fields are boxed, so an absent value stays null, and writeValue and readValue
     * keep that null across a Parcel.
     */
    Integer id;
    Integer pair_num;              //服数
    String patient_allergies;       //过敏史
    /**
     * A list of disease strings. It is written with writeStringList and rebuilt as a new ArrayList
     * by createStringArrayList.
     */
    List<String> patient_disease;
    String prescribe_time;
    String remark;
    String dose_time;
    String med_dosage;
    String med_usage;               //用法
    List<Medicine> medicines;       //处方药品

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPair_num() {
        return pair_num;
    }

    public void setPair_num(Integer pair_num) {
        this.pair_num = pair_num;
    }

    public String getPatient_allergies() {
        return patient_allergies;
    }

    public void setPatient_allergies(String patient_allergies) {
        this.patient_allergies = patient_allergies;
    }

    public List<String> getPatient_disease() {
        return patient_disease;
    }

    public void setPatient_disease(List<String> patient_disease) {
        this.patient_disease = patient_disease;
    }

    public String getPrescribe_time() {
        return prescribe_time;
    }

    public void setPrescribe_time(String prescribe_time) {
        this.prescribe_time = prescribe_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDose_time() {
        return dose_time;
    }

    public void setDose_time(String dose_time) {
        this.dose_time = dose_time;
    }

    public String getMed_dosage() {
        return med_dosage;
    }

    public void setMed_dosage(String med_dosage) {
        this.med_dosage = med_dosage;
    }

    public String getMed_usage() {
        return med_usage;
    }

    public void setMed_usage(String med_usage) {
        this.med_usage = med_usage;
    }

    public List<Medicine> getMedicines() {
        return medicines;
    }

    public void setMedicines(List<Medicine> medicines) {
        this.medicines = medicines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. pair_num comes first and id sits after remark rather than
        // in declaration order, and the Parcel constructor must read in this same sequence or
        // values shift into each other's fields.
        dest.writeValue(this.pair_num);
        dest.writeString(this.patient_allergies);
        // writeStringList accepts a null list, and createStringArrayList then reads it back as
        // null rather than as an empty list.
        dest.writeStringList(this.patient_disease);
        dest.writeString(this.prescribe_time);
        dest.writeString(this.remark);
        dest.writeValue(this.id);
        dest.writeString(this.dose_time);
        dest.writeString(this.med_dosage);
        dest.writeString(this.med_usage);
        // writeTypedList calls each Medicine's writeToParcel in turn; a null list is read back as
        // null by createTypedArrayList.
        dest.writeTypedList(this.medicines);
    }

    /**
     * Empty constructor for building an instance and then filling it through setters.
     */
    public HistoryChinesePrescription() {
    }

    protected HistoryChinesePrescription(Parcel in) {
        // readValue needs a class loader, so Integer's loader is passed in. The cast yields null
        // when null was written.
        this.pair_num = (Integer) in.readValue(Integer.class.getClassLoader());
        this.patient_allergies = in.readString();
        this.patient_disease = in.createStringArrayList();
        this.prescribe_time = in.readString();
        this.remark = in.readString();
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dose_time = in.readString();
        this.med_dosage = in.readString();
        this.med_usage = in.readString();
        // Medicine.CREATOR rebuilds each entry, so this line depends on the nested class keeping
        // its own write and read order in step.
        this.medicines = in.createTypedArrayList(Medicine.CREATOR);
    }

    /**
     * Android looks up this static CREATOR by name to unparcel this type and to allocate typed
     * arrays of it.
     */
    public static final Creator<HistoryChinesePrescription> CREATOR = new Creator<HistoryChinesePrescription>() {
        @Override
        public HistoryChinesePrescription createFromParcel(Parcel source) {
            return new HistoryChinesePrescription(source);
        }

        @Override
        public HistoryChinesePrescription[] newArray(int size) {
            return new HistoryChinesePrescription[size];
        }
    };

    /**
     * One medicine line of the prescription: dose bounds, name, unit, price, product id, quantity
     * and listing state. It implements Parcelable on its own so that the outer class can write its
     * list with writeTypedList.
     */
    public static class Medicine implements Parcelable {


        Integer max_dose;               //中西药 范围上限
        String med_name;
        String med_unit;
        Integer min_dose;               //中西药 范围下限
        /**
         * Parcel has no direct writer for BigDecimal, so writeToParcel sends this field through
         * Java serialization.
         */
        BigDecimal price;
        Integer product_id;
        Integer sale_num;               //用量
        Integer state;                  //是否上架



        public Integer getMax_dose() {
            return max_dose;
        }

        public void setMax_dose(Integer max_dose) {
            this.max_dose = max_dose;
        }

        public String getMed_name() {
            return med_name;
        }

        public void setDose_time(String med_name) {
            this.med_name = med_name;
        }

        public String getMed_unit() {
            return med_unit;
        }

        public void setMed_unit(String med_unit) {
            this.med_unit = med_unit;
        }

        public Integer getMin_dose() {
            return min_dose;
        }

        public void setMin_dose(Integer min_dose) {
            this.min_dose = min_dose;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public Integer getProduct_id() {
            return product_id;
        }

        public void setProduct_id(Integer product_id) {
            this.product_id = product_id;
        }

        public Integer getSale_num() {
            return sale_num;
        }

        public void setSale_num(Integer sale_num) {
            this.sale_num = sale_num;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in Medicine(Parcel). The boxed
            // Integers go through writeValue so that null values survive.
            dest.writeValue(this.max_dose);
            dest.writeString(this.med_name);
            dest.writeString(this.med_unit);
            dest.writeValue(this.min_dose);
            // writeSerializable uses Java serialization for the BigDecimal. A null price is also
            // written and reads back as null.
            dest.writeSerializable(this.price);
            dest.writeValue(this.product_id);
            dest.writeValue(this.sale_num);
            dest.writeValue(this.state);
        }

        public Medicine() {
        }

        protected Medicine(Parcel in) {
            this.max_dose = (Integer) in.readValue(Integer.class.getClassLoader());
            this.med_name = in.readString();
            this.med_unit = in.readString();
            this.min_dose = (Integer) in.readValue(Integer.class.getClassLoader());
            // The cast is required because readSerializable returns a plain Serializable.
            this.price = (BigDecimal) in.readSerializable();
            this.product_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.sale_num = (Integer) in.readValue(Integer.class.getClassLoader());
            this.state = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * The static CREATOR lets the outer class's createTypedArrayList rebuild each Medicine
         * from the Parcel.
         */
        public static final Creator<Medicine> CREATOR = new Creator<Medicine>() {
            @Override
            public Medicine createFromParcel(Parcel source) {
                return new Medicine(source);
            }

            @Override
            public Medicine[] newArray(int size) {
                return new Medicine[size];
            }
        };
    }


}
