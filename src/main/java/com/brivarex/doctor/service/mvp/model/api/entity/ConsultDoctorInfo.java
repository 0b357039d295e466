/*
 * Doctor profile record that can be passed between Android components through a Parcel. Its only
 * constructor rebuilds an instance by reading every field from a Parcel, and writeToParcel writes
 * the fields in the same sequence, so the two methods define one fixed wire layout. CREATOR is the
 * entry point Android uses to reach that constructor. The rest of the class is plain getters and
 * setters with no validation. Any change to the field list must be mirrored in both the
 * constructor and writeToParcel, at the same position.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConsultDoctorInfo implements Parcelable {

    /**
     * Every field below travels through the parcel and none is skipped, so each value set on a
     * sender instance reaches the receiving instance.
     */
    private int audit_state;
    private String audit_time;
    private int avg_comment_mark;
    private int belong_area_id;
    private String belong_area_name;
    private String chunyu_doctor_id;
    private int consult_count;
    private int consult_price;
    private int current_income;
    private int dept_id;
    private String dept_name;
    private String doctor_honor;
    private String doctor_intro;
    private String doctor_name;
    private int doctor_property;
    private String doctor_property_name;
    private int doctor_state;
    /**
     * This boolean and is_all_dept are stored as single bytes in the parcel, because writeToParcel
     * encodes them as 1 or 0 with writeByte.
     */
    private boolean from_chun_yu;
    private String head_thumb;
    private int hospital_id;
    private int id;
    private String identity_back_img;
    private String identity_front_img;
    private String identity_no;
    private boolean is_all_dept;
    private int is_rest;
    private int job_title;
    private String job_title_certificate;
    private String job_title_name;
    private int mark_count;
    private String mobile_no;
    private String practising_certificate;
    private String qualification_certificate;
    private String rest_begin_time;
    private String rest_end_time;
    private String rest_reason;
    private int server_type;
    private int service_year;
    private String special_skill;
    private int total_income;
    private int total_mark;
    private String updated_at;
    private int user_id;
    private String worked_hospital;
    /**
     * Elements must be Parcelable, since writeTypedList and createTypedArrayList only accept
     * Parcelable element types; each entry is rebuilt through DoctorExtsBean.CREATOR.
     */
    private List<DoctorExtsBean> doctor_exts;

    /**
     * Reads values by position. A Parcel carries no field names, so each read consumes the next
     * value in the order writeToParcel produced. If a writeInt and a writeString were swapped on
     * one side only, every later read would shift; for example, audit_time would land on an int
     * slot and the fields after it would be wrong or fail. The constructor is protected, and as
     * the only declared constructor it removes the default no-argument one, so code outside the
     * package and subclasses gets instances through CREATOR.
     */
    protected ConsultDoctorInfo(Parcel in) {
        audit_state = in.readInt();
        audit_time = in.readString();
        avg_comment_mark = in.readInt();
        belong_area_id = in.readInt();
        belong_area_name = in.readString();
        chunyu_doctor_id = in.readString();
        consult_count = in.readInt();
        consult_price = in.readInt();
        current_income = in.readInt();
        dept_id = in.readInt();
        dept_name = in.readString();
        doctor_honor = in.readString();
        doctor_intro = in.readString();
        doctor_name = in.readString();
        doctor_property = in.readInt();
        doctor_property_name = in.readString();
        doctor_state = in.readInt();
        // Decodes the byte written for from_chun_yu: true is written as 1, and 1 != 0 yields true
        // again; any nonzero byte reads back as true.
        from_chun_yu = in.readByte() != 0;
        head_thumb = in.readString();
        hospital_id = in.readInt();
        id = in.readInt();
        identity_back_img = in.readString();
        identity_front_img = in.readString();
        identity_no = in.readString();
        // Same byte decoding as from_chun_yu. is_rest, read next, is an int rather than a boolean,
        // so it uses readInt.
        is_all_dept = in.readByte() != 0;
        is_rest = in.readInt();
        job_title = in.readInt();
        job_title_certificate = in.readString();
        job_title_name = in.readString();
        mark_count = in.readInt();
        mobile_no = in.readString();
        practising_certificate = in.readString();
        qualification_certificate = in.readString();
        rest_begin_time = in.readString();
        rest_end_time = in.readString();
        rest_reason = in.readString();
        server_type = in.readInt();
        service_year = in.readInt();
        special_skill = in.readString();
        total_income = in.readInt();
        total_mark = in.readInt();
        updated_at = in.readString();
        user_id = in.readInt();
        worked_hospital = in.readString();
        // This is the last read, matching writeTypedList as the last write. Under Parcel's
        // typed-list encoding, a null list written by the sender comes back as null rather than as
        // an empty list.
        doctor_exts = in.createTypedArrayList(DoctorExtsBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(audit_state);
        dest.writeString(audit_time);
        dest.writeInt(avg_comment_mark);
        dest.writeInt(belong_area_id);
        dest.writeString(belong_area_name);
        dest.writeString(chunyu_doctor_id);
        dest.writeInt(consult_count);
        dest.writeInt(consult_price);
        dest.writeInt(current_income);
        dest.writeInt(dept_id);
        dest.writeString(dept_name);
        dest.writeString(doctor_honor);
        dest.writeString(doctor_intro);
        dest.writeString(doctor_name);
        dest.writeInt(doctor_property);
        dest.writeString(doctor_property_name);
        dest.writeInt(doctor_state);
        // Booleans are written as a byte here: true becomes 1 and false becomes 0, and the
        // constructor turns the byte back into a boolean with != 0.
        dest.writeByte((byte) (from_chun_yu ? 1 : 0));
        dest.writeString(head_thumb);
        dest.writeInt(hospital_id);
        dest.writeInt(id);
        dest.writeString(identity_back_img);
        dest.writeString(identity_front_img);
        dest.writeString(identity_no);
        dest.writeByte((byte) (is_all_dept ? 1 : 0));
        dest.writeInt(is_rest);
        dest.writeInt(job_title);
        dest.writeString(job_title_certificate);
        dest.writeString(job_title_name);
        dest.writeInt(mark_count);
        dest.writeString(mobile_no);
        dest.writeString(practising_certificate);
        dest.writeString(qualification_certificate);
        dest.writeString(rest_begin_time);
        dest.writeString(rest_end_time);
        dest.writeString(rest_reason);
        dest.writeInt(server_type);
        dest.writeInt(service_year);
        dest.writeString(special_skill);
        dest.writeInt(total_income);
        dest.writeInt(total_mark);
        dest.writeString(updated_at);
        dest.writeInt(user_id);
        dest.writeString(worked_hospital);
        // Must stay the final write so the constructor's createTypedArrayList call finds the list
        // at the end; writeTypedList calls each element's own writeToParcel.
        dest.writeTypedList(doctor_exts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when unparceling. Creator resolves
     * to Parcelable.Creator because the class implements Parcelable. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ConsultDoctorInfo> CREATOR = new Creator<ConsultDoctorInfo>() {
        @Override
        public ConsultDoctorInfo createFromParcel(Parcel in) {
            return new ConsultDoctorInfo(in);
        }

        @Override
        public ConsultDoctorInfo[] newArray(int size) {
            return new ConsultDoctorInfo[size];
        }
    };

    public int getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public String getAudit_time() {
        return audit_time;
    }

    public void setAudit_time(String audit_time) {
        this.audit_time = audit_time;
    }

    public int getAvg_comment_mark() {
        return avg_comment_mark;
    }

    public void setAvg_comment_mark(int avg_comment_mark) {
        this.avg_comment_mark = avg_comment_mark;
    }

    public int getBelong_area_id() {
        return belong_area_id;
    }

    public void setBelong_area_id(int belong_area_id) {
        this.belong_area_id = belong_area_id;
    }

    public String getBelong_area_name() {
        return belong_area_name;
    }

    public void setBelong_area_name(String belong_area_name) {
        this.belong_area_name = belong_area_name;
    }

    public String getChunyu_doctor_id() {
        return chunyu_doctor_id;
    }

    public void setChunyu_doctor_id(String chunyu_doctor_id) {
        this.chunyu_doctor_id = chunyu_doctor_id;
    }

    public int getConsult_count() {
        return consult_count;
    }

    public void setConsult_count(int consult_count) {
        this.consult_count = consult_count;
    }

    /**
     * An int with no range check; any value given to the setter, including 0 or a negative number,
     * is stored and parceled unchanged.
     */
    public int getConsult_price() {
        return consult_price;
    }

    public void setConsult_price(int consult_price) {
        this.consult_price = consult_price;
    }

    public int getCurrent_income() {
        return current_income;
    }

    public void setCurrent_income(int current_income) {
        this.current_income = current_income;
    }

    public int getDept_id() {
        return dept_id;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getDoctor_honor() {
        return doctor_honor;
    }

    public void setDoctor_honor(String doctor_honor) {
        this.doctor_honor = doctor_honor;
    }

    public String getDoctor_intro() {
        return doctor_intro;
    }

    public void setDoctor_intro(String doctor_intro) {
        this.doctor_intro = doctor_intro;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public int getDoctor_property() {
        return doctor_property;
    }

    public void setDoctor_property(int doctor_property) {
        this.doctor_property = doctor_property;
    }

    public String getDoctor_property_name() {
        return doctor_property_name;
    }

    public void setDoctor_property_name(String doctor_property_name) {
        this.doctor_property_name = doctor_property_name;
    }

    public int getDoctor_state() {
        return doctor_state;
    }

    public void setDoctor_state(int doctor_state) {
        this.doctor_state = doctor_state;
    }

    public boolean isFrom_chun_yu() {
        return from_chun_yu;
    }

    public void setFrom_chun_yu(boolean from_chun_yu) {
        this.from_chun_yu = from_chun_yu;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public void setHead_thumb(String head_thumb) {
        this.head_thumb = head_thumb;
    }

    public int getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(int hospital_id) {
        this.hospital_id = hospital_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdentity_back_img() {
        return identity_back_img;
    }

    public void setIdentity_back_img(String identity_back_img) {
        this.identity_back_img = identity_back_img;
    }

    public String getIdentity_front_img() {
        return identity_front_img;
    }

    public void setIdentity_front_img(String identity_front_img) {
        this.identity_front_img = identity_front_img;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    public boolean isIs_all_dept() {
        return is_all_dept;
    }

    public void setIs_all_dept(boolean is_all_dept) {
        this.is_all_dept = is_all_dept;
    }

    /**
     * is_rest is an int while is_all_dept is a boolean, which is why the getters are named
     * differently: getIs_rest versus isIs_all_dept.
     */
    public int getIs_rest() {
        return is_rest;
    }

    public void setIs_rest(int is_rest) {
        this.is_rest = is_rest;
    }

    public int getJob_title() {
        return job_title;
    }

    public void setJob_title(int job_title) {
        this.job_title = job_title;
    }

    public String getJob_title_certificate() {
        return job_title_certificate;
    }

    public void setJob_title_certificate(String job_title_certificate) {
        this.job_title_certificate = job_title_certificate;
    }

    public String getJob_title_name() {
        return job_title_name;
    }

    public void setJob_title_name(String job_title_name) {
        this.job_title_name = job_title_name;
    }

    public int getMark_count() {
        return mark_count;
    }

    public void setMark_count(int mark_count) {
        this.mark_count = mark_count;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getPractising_certificate() {
        return practising_certificate;
    }

    public void setPractising_certificate(String practising_certificate) {
        this.practising_certificate = practising_certificate;
    }

    public String getQualification_certificate() {
        return qualification_certificate;
    }

    public void setQualification_certificate(String qualification_certificate) {
        this.qualification_certificate = qualification_certificate;
    }

    public String getRest_begin_time() {
        return rest_begin_time;
    }

    public void setRest_begin_time(String rest_begin_time) {
        this.rest_begin_time = rest_begin_time;
    }

    public String getRest_end_time() {
        return rest_end_time;
    }

    public void setRest_end_time(String rest_end_time) {
        this.rest_end_time = rest_end_time;
    }

    public String getRest_reason() {
        return rest_reason;
    }

    public void setRest_reason(String rest_reason) {
        this.rest_reason = rest_reason;
    }

    public int getServer_type() {
        return server_type;
    }

    public void setServer_type(int server_type) {
        this.server_type = server_type;
    }

    public int getService_year() {
        return service_year;
    }

    public void setService_year(int service_year) {
        this.service_year = service_year;
    }

    public String getSpecial_skill() {
        return special_skill;
    }

    public void setSpecial_skill(String special_skill) {
        this.special_skill = special_skill;
    }

    public int getTotal_income() {
        return total_income;
    }

    public void setTotal_income(int total_income) {
        this.total_income = total_income;
    }

    public int getTotal_mark() {
        return total_mark;
    }

    public void setTotal_mark(int total_mark) {
        this.total_mark = total_mark;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getWorked_hospital() {
        return worked_hospital;
    }

    public void setWorked_hospital(String worked_hospital) {
        this.worked_hospital = worked_hospital;
    }

    /**
     * Returns the stored list itself, so changes made through it alter what a later writeToParcel
     * sends. The result is null if neither the setter nor the parcel supplied a list.
     */
    public List<DoctorExtsBean> getDoctor_exts() {
        return doctor_exts;
    }

    public void setDoctor_exts(List<DoctorExtsBean> doctor_exts) {
        this.doctor_exts = doctor_exts;
    }

}
