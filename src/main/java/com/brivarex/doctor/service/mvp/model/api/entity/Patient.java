/*
 * Describes a patient with identity, contact, medical history and pinyin index data, and plays two
 * roles: it can be passed between Android components as a Parcelable, and it can be listed in an
 * indexable list through IndexableEntity. The index sorts by patient_name. When the list supplies
 * that name's pinyin, setFieldPinyinIndexBy stores it and rebuilds headPinyin, the initials of the
 * name. The Parcel constructor must read fields in exactly the order writeToParcel writes them,
 * including the two pinyin fields written last.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

import me.yokeyword.indexablerv.IndexableEntity;

public class Patient implements Parcelable, IndexableEntity {

    private int patient_id;
    private int user_id;
    private String patient_name;
    private int patient_gender;
    private String birth_day;
    private int survey_state;
    private boolean is_default;
    private int relation_type;
    private int age;
    private String allergies;//过敏史
    private String case_history;//病史
    private String diseases;//疾病
    private String symptoms;//症状
    private String head_img;
    private String patient_identity_no;
    private String patient_mobile_no;

    /**
     * The no-argument constructor leaves the ints at 0, is_default false and every string null.
     */
    public Patient(){

    }

    /**
     * Reads values in the same order writeToParcel writes them. Adding, removing or reordering a
     * field on one side but not the other shifts every later value into the wrong field.
     */
    protected Patient(Parcel in) {
        patient_id = in.readInt();
        user_id = in.readInt();
        patient_name = in.readString();
        patient_gender = in.readInt();
        birth_day = in.readString();
        survey_state = in.readInt();
        // is_default travels as one byte: writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        is_default = in.readByte() != 0;
        relation_type = in.readInt();
        age = in.readInt();
        allergies = in.readString();
        case_history = in.readString();
        diseases = in.readString();
        symptoms = in.readString();
        head_img = in.readString();
        patient_identity_no = in.readString();
        patient_mobile_no = in.readString();
        pinyin = in.readString();
        headPinyin = in.readString();
    }

    /**
     * Required by Parcelable so the platform can rebuild Patient objects and arrays of them from a
     * Parcel.
     */
    public static final Creator<Patient> CREATOR = new Creator<Patient>() {
        @Override
        public Patient createFromParcel(Parcel in) {
            return new Patient(in);
        }

        @Override
        public Patient[] newArray(int size) {
            return new Patient[size];
        }
    };

    public int getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public int getPatient_gender() {
        return patient_gender;
    }

    public void setPatient_gender(int patient_gender) {
        this.patient_gender = patient_gender;
    }


    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getBirth_day() {
        return birth_day;
    }

    public void setBirth_day(String birth_day) {
        this.birth_day = birth_day;
    }


    public int getSurvey_state() {
        return survey_state;
    }

    public void setSurvey_state(int survey_state) {
        this.survey_state = survey_state;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAllergies() {
        return allergies;
    }

    public void setAllergies(String allergies) {
        this.allergies = allergies;
    }

    public String getCase_history() {
        return case_history;
    }

    public void setCase_history(String case_history) {
        this.case_history = case_history;
    }

    public String getDiseases() {
        return diseases;
    }

    public void setDiseases(String diseases) {
        this.diseases = diseases;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getPatient_identity_no() {
        return patient_identity_no;
    }

    public void setPatient_identity_no(String patient_identity_no) {
        this.patient_identity_no = patient_identity_no;
    }

    public String getPatient_mobile_no() {
        return patient_mobile_no;
    }

    public void setPatient_mobile_no(String patient_mobile_no) {
        this.patient_mobile_no = patient_mobile_no;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(patient_id);
        dest.writeInt(user_id);
        dest.writeString(patient_name);
        dest.writeInt(patient_gender);
        dest.writeString(birth_day);
        dest.writeInt(survey_state);
        dest.writeByte((byte) (is_default ? 1 : 0));
        dest.writeInt(relation_type);
        dest.writeInt(age);
        dest.writeString(allergies);
        dest.writeString(case_history);
        dest.writeString(diseases);
        dest.writeString(symptoms);
        dest.writeString(head_img);
        dest.writeString(patient_identity_no);
        dest.writeString(patient_mobile_no);
        // The pinyin fields go last, matching their position at the end of the Parcel constructor.
        dest.writeString(pinyin);
        dest.writeString(headPinyin);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    // 名字的拼音
    private String pinyin;
    // 名字拼音的首字母
    private String headPinyin;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getHeadPinyin() {
        return headPinyin;
    }

    public void setHeadPinyin(String headPinyin) {
        this.headPinyin = headPinyin;
    }

    /**
     * Shortens the name for display. Null gives an empty string, a name of six or more characters
     * is cut to its first six and gets "..." appended, and shorter names are returned as they are.
     * For example, "abcdefgh" gives "abcdef..." and "abcdef" also gives "abcdef...".
     */
    public String getShowPatientName() {
        if (patient_name == null) {
            return "";
        } else {
            if (patient_name.length() >= 6) {
                String nameResult = patient_name.substring(0, 6);
                nameResult += "...";
                return nameResult;
            } else {
                return patient_name;
            }
        }
    }

    /**
     * The indexable list reads and writes patient_name through these two methods, so
     * setFieldIndexBy replaces the patient's name itself.
     */
    @Override
    public String getFieldIndexBy() {
        return patient_name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        patient_name = indexField;
    }

    /**
     * Stores the supplied pinyin, then builds headPinyin from patient_name one character at a
     * time. A Chinese character is replaced by the first letter of its Pinyin.toPinyin result, and
     * every other character is kept as it is. A null or empty name leaves headPinyin as the empty
     * string.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;

        headPinyin = "";
        if (!TextUtils.isEmpty(patient_name)) {
            char[] array = patient_name.toCharArray();
            for (char c : array) {
                if (Pinyin.isChinese(c)) {
                    String p = Pinyin.toPinyin(c);
                    // If the library returns null or an empty string for a character, the original
                    // character is kept instead.
                    if (p != null && p.length() > 0) {
                        c = p.charAt(0);
                    }
                }
                headPinyin += c;
            }
            if (!TextUtils.isEmpty(headPinyin)) {
                // Lower-casing runs once over the whole result, so ASCII letters already in the
                // name are lowered too; for example, the name "Ab" gives "ab".
                headPinyin = headPinyin.toLowerCase();
            }
        }
    }


}
